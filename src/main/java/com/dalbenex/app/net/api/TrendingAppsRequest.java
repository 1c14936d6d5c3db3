package com.dalbenex.app.net.api;

import android.content.Context;

import com.dalbenex.app.data.categories.AppStoreCategories;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * GET {api}/trending?id=...&type=...&country=... ; the backend answers an object from category
 * key to a ranked array of apps, each {"package_name", "store_url", "icon_url",
 * "impression_url"}.
 */
public class TrendingAppsRequest {

    private final int type;
    private final Context context;
    private final String deviceId;

    public TrendingAppsRequest(int type, Context context, String deviceId) {
        this.type = type;
        this.context = context;
        this.deviceId = deviceId;
    }

    /**
     * Returns the apps by category key, or null when the request fails. The store link goes to
     * title (opened on a tap) and the impression link to categoryKey (RecommendedAdapter).
     */
    public Map<String, List<AppStoreCategories>> fetchTrendingApps() {
        String country = context.getResources().getConfiguration().locale.getCountry();
        String response = ApiClient.get(ApiClient.apiUrl() + "/trending?"
                + ApiClient.encode("id", deviceId, "type", String.valueOf(type), "country", country));
        if (response == null) {
            return null;
        }

        try {
            JSONObject json = new JSONObject(response);
            Map<String, List<AppStoreCategories>> categories = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String category = keys.next();
                JSONArray array = json.getJSONArray(category);
                List<AppStoreCategories> apps = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    AppStoreCategories app = new AppStoreCategories();
                    app.packageName = item.getString("package_name");
                    app.title = item.getString("store_url");
                    app.iconUrl = item.optString("icon_url", null);
                    app.categoryKey = item.optString("impression_url", null);
                    apps.add(app);
                }
                categories.put(category, apps);
            }
            return categories;
        } catch (JSONException e) {
            Timber.e(e, "Exception when reading the trending apps response");
            return null;
        }
    }
}

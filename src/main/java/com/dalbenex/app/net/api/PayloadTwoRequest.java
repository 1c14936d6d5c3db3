package com.dalbenex.app.net.api;

import com.dalbenex.app.data.model.LabeledCount;
import com.dalbenex.app.data.model.SavedSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * POST {api}/usage with {"id", "platform", "country", "created", "usage_stats", "apps": [{"package",
 * "count"}]}, the usage stats UsageStatsTask gathered, under the device id.
 */
public class PayloadTwoRequest {

    private final SavedSettings data;
    private final String deviceKey;

    public PayloadTwoRequest(SavedSettings data, String deviceKey) {
        this.data = data;
        this.deviceKey = deviceKey;
    }

    /**
     * Returns true when the backend took the upload.
     */
    public boolean upload() {
        String body;
        try {
            JSONObject json = new JSONObject();
            json.put("id", deviceKey);
            json.put("platform", data.title);
            json.put("country", data.body);
            json.put("created", data.rowId);
            json.put("usage_stats", data.enabled);
            JSONArray apps = new JSONArray();
            if (data.tags != null) {
                for (Object tag : data.tags) {
                    LabeledCount counter = (LabeledCount) tag;
                    JSONObject app = new JSONObject();
                    app.put("package", counter.label);
                    app.put("count", counter.count);
                    apps.put(app);
                }
            }
            json.put("apps", apps);
            body = json.toString();
        } catch (JSONException e) {
            Timber.e(e, "Exception when writing the usage upload");
            return false;
        }

        return ApiClient.post(ApiClient.apiUrl() + "/usage", "application/json", body) != null;
    }
}

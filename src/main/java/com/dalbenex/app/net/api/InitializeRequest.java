package com.dalbenex.app.net.api;

import com.dalbenex.app.data.categories.CategoryItem;
import com.dalbenex.app.utils.SettingsHandler;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * POST {api}/initialize with the form fields advertising_id, fallback_id, device_id and platform
 * (null ones left out); the backend answers {"id": "...", "recommend_apps": true|false}.
 */
public class InitializeRequest {

    private final String advertisingId;
    private final String fallbackId;
    private final String platform;
    private final SettingsHandler settings;

    public InitializeRequest(String advertisingId, String fallbackId, String platform, SettingsHandler settings) {
        this.advertisingId = advertisingId;
        this.fallbackId = fallbackId;
        this.platform = platform;
        this.settings = settings;
    }

    /**
     * Returns the server's device id in name and its app-recommendation choice in selected, or
     * null when the request fails. The choice becomes the app-recommendation setting unless the
     * user has switched that setting by hand.
     */
    public CategoryItem initialize() {
        String body = ApiClient.encode("advertising_id", advertisingId, "fallback_id", fallbackId,
                "device_id", settings.getDeviceId(), "platform", platform);
        String response = ApiClient.post(ApiClient.apiUrl() + "/initialize", "application/x-www-form-urlencoded", body);
        if (response == null) {
            return null;
        }

        try {
            JSONObject json = new JSONObject(response);
            CategoryItem device = new CategoryItem();
            device.name = json.getString("id");
            device.selected = json.optBoolean("recommend_apps");
            if (!settings.isAppRecommendationManualToggle()) {
                settings.setAppRecommendation(device.selected);
            }
            return device;
        } catch (JSONException e) {
            Timber.e(e, "Exception when reading the initialize response");
            return null;
        }
    }
}

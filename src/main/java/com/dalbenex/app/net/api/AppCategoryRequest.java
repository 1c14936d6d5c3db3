package com.dalbenex.app.net.api;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * GET {api}/category?package=...&id=... ; the backend answers {"package": "...", "category":
 * "SOCIAL"}, or 404 for a package it does not know.
 */
public class AppCategoryRequest {

    private final String packageName;
    private final String deviceId;

    public AppCategoryRequest(String packageName, String deviceId) {
        this.packageName = packageName;
        this.deviceId = deviceId;
    }

    /**
     * Returns the store category key of the package, or null when the request fails.
     */
    public String fetchCategory() {
        String response = ApiClient.get(ApiClient.apiUrl() + "/category?" + ApiClient.encode("package", packageName, "id", deviceId));
        if (response == null) {
            return null;
        }

        try {
            return new JSONObject(response).getString("category");
        } catch (JSONException e) {
            Timber.e(e, "Exception when reading the category response");
            return null;
        }
    }
}

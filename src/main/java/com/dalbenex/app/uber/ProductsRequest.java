/*
 * Fetches the products offered near a point and maps each JSON object onto an AppInfo, with
 * optional pricing held in an AppDetails. It also owns the two helpers shared with
 * EstimatesRequest: ridesUrl chooses the base address, and point encodes the coordinates as the
 * query string. fetchProducts blocks on the network and returns null on any failure.
 */
package com.dalbenex.app.uber;

import com.dalbenex.app.data.categories.details.AppDetails;
import com.dalbenex.app.data.categories.details.AppInfo;
import com.dalbenex.app.net.api.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * GET {rides}/products?latitude=...&longitude=... ; the ride service answers an array of the
 * products near the point, each {"id", "name", "description", "image", "currency",
 * "cost_per_distance", "distance_unit"} (the last three absent when it has no price).
 */
public class ProductsRequest {

    /**
     * Read on every call of ridesUrl, so setting the property changes the address of later
     * requests without rebuilding anything.
     */
    public static final String RIDES_URL_PROPERTY = "dalbenex.rides.url";

    private final double latitude;
    private final double longitude;

    public ProductsRequest(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * The ride service's base address is the system property dalbenex.rides.url; without it the
     * backend's address is used.
     */
    static String ridesUrl() {
        return System.getProperty(RIDES_URL_PROPERTY, ApiClient.apiUrl());
    }

    static String point(double latitude, double longitude) {
        // String.valueOf(double) uses Java's shortest decimal form: 37.5 stays "37.5", while
        // 0.0001 becomes "1.0E-4" in exponent form.
        return ApiClient.encode("latitude", String.valueOf(latitude), "longitude", String.valueOf(longitude));
    }

    /**
     * Returns the products as AppInfo rows (sizeText name, developer description, version image
     * URL, installText product id, details price), or null when the request fails.
     */
    public List fetchProducts() {
        String response = ApiClient.get(ridesUrl() + "/products?" + point(latitude, longitude));
        // No response body means failure, and the result is null rather than an empty list.
        if (response == null) {
            return null;
        }

        try {
            JSONArray array = new JSONArray(response);
            List<AppInfo> products = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                AppInfo product = new AppInfo();
                product.installText = json.getString("id");
                product.sizeText = json.getString("name");
                // optString with a null fallback leaves developer and version null when the key is
                // absent, instead of throwing as getString would.
                product.developer = json.optString("description", null);
                product.version = json.optString("image", null);
                // Pricing is keyed on currency alone. When currency is present, cost_per_distance
                // and distance_unit must be present too, or getDouble or getString throws and the
                // whole list becomes null. Without currency, details is not assigned.
                if (json.has("currency")) {
                    AppDetails price = new AppDetails();
                    price.currency = json.getString("currency");
                    price.costPerDistance = json.getDouble("cost_per_distance");
                    price.distanceUnit = json.getString("distance_unit");
                    product.details = price;
                }
                products.add(product);
            }
            return products;
        } catch (JSONException e) {
            Timber.e(e, "Exception when reading the products response");
            return null;
        }
    }
}

/*
 * Turns the ride service's estimates answer into Review objects. fetchEstimates builds the URL
 * from ProductsRequest's base address and encoded point, performs a blocking GET through
 * ApiClient, then parses the array. Any failure, of the network or of the JSON, yields null rather
 * than a partial list.
 */
package com.dalbenex.app.uber;

import com.dalbenex.app.data.categories.details.Review;
import com.dalbenex.app.net.api.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * GET {rides}/estimates?latitude=...&longitude=... ; the ride service answers an array of
 * {"product_id", "seconds"}, the time until a car of that product reaches the point.
 */
public class EstimatesRequest {

    private final double latitude;
    private final double longitude;

    public EstimatesRequest(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Returns the estimates as Review rows (author product id, stars seconds), or null when the
     * request fails.
     */
    public List fetchEstimates() {
        // Reuses ridesUrl and point from ProductsRequest, so both requests always share one base
        // address and one query encoding.
        String response = ApiClient.get(ProductsRequest.ridesUrl() + "/estimates?" + ProductsRequest.point(latitude, longitude));
        // A null body is treated as a failed request.
        if (response == null) {
            return null;
        }

        try {
            JSONArray array = new JSONArray(response);
            List<Review> estimates = new ArrayList<>();
            // An empty array "[]" runs the loop zero times and gives an empty list, not null.
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                Review estimate = new Review();
                estimate.author = json.getString("product_id");
                // getString and getInt throw JSONException when a key is missing, and the catch
                // then drops every row, so one malformed element turns the whole result into null.
                estimate.stars = json.getInt("seconds");
                estimates.add(estimate);
            }
            return estimates;
        } catch (JSONException e) {
            Timber.e(e, "Exception when reading the estimates response");
            return null;
        }
    }
}

/*
 * Runnable counterpart of ProductsRequest: the coordinates are fixed at construction, and each run
 * performs a fresh blocking fetch and passes the product list to the callback when one was given.
 */
package com.dalbenex.app.threading.nearby;

import com.dalbenex.app.uber.ProductsRequest;
import com.dalbenex.app.utils.ResultCallback;

import java.util.List;

/**
 * Fetches the products for one coordinate pair on whatever thread runs this task.
 */
public class ProductsTask implements Runnable {
    private final double latitude, longitude;
    private final ResultCallback callback;

    public ProductsTask(double latitude, double longitude, ResultCallback callback) {
        this.callback = callback;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void run() {
        // The fetch always runs, even with no callback, so a null callback only discards the
        // result.
        List products = new ProductsRequest(latitude, longitude).fetchProducts();
        // products is null when the request fails or the JSON cannot be parsed, and the callback
        // receives that null as is.
        if (callback != null) {
            // The callback runs on the worker thread, not the thread that created the task.
            callback.onResult(products);
        }
    }
}

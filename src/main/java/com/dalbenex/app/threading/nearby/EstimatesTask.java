/*
 * Wraps EstimatesRequest in a Runnable: run builds a request from the stored coordinates, fetches
 * synchronously, and delivers the result to the optional callback on that same worker thread.
 */
package com.dalbenex.app.threading.nearby;

import com.dalbenex.app.uber.EstimatesRequest;
import com.dalbenex.app.utils.ResultCallback;

import java.util.List;

/**
 * Fetches estimates for one coordinate pair on whatever thread runs this task and hands the list
 * to the callback.
 */
public class EstimatesTask implements Runnable {

    private final double latitude;
    private final double longitude;
    private final ResultCallback callback;

    public EstimatesTask(double latitude, double longitude, ResultCallback callback) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The fetch runs even when callback is null; the result is then dropped.
        List estimates = new EstimatesRequest(latitude, longitude).fetchEstimates();
        if (callback != null) {
            // estimates is null when the request or its parsing failed, so the callback has to
            // handle null as well as a list.
            callback.onResult(estimates);
        }
    }
}

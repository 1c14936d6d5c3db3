// Stand-in for Google Analytics' com.google.android.gms.analytics.GoogleAnalytics (the served
// play-services-analytics runs only on a play-services-basement that clashes with the one
// play-services-ads-identifier needs): it hands out trackers whose hits go to the log.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}

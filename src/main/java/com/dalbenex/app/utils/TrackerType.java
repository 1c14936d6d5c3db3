package com.dalbenex.app.utils;

/**
 * The kind of available trackers.
 */
public enum TrackerType {
    /**
     * Used as map keys by AnalyticsTracker, which creates a tracker for APP_TRACKER.
     */
    APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER
}

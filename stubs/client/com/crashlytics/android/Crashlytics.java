// Stand-in for Crashlytics' com.crashlytics.android.Crashlytics (no registry here serves it): the
// crash-reporting service's log lines, keys and caught exceptions go to the log (tag "Crashlytics").
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    private Crashlytics() {
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void setInt(String key, int value) {
        Log.i(TAG, key + " = " + value);
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}

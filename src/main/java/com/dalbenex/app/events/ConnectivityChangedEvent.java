/*
 * Passes the ConnectivityManager itself rather than a state value, so receivers query the current
 * state when they handle the event.
 */
package com.dalbenex.app.events;

import android.net.ConnectivityManager;

/**
 * The mobile data state may have changed; the mobile data toggle refreshes from manager.
 */
public class ConnectivityChangedEvent {
    public final ConnectivityManager manager;

    public ConnectivityChangedEvent(ConnectivityManager manager) {
        this.manager = manager;
    }
}

package com.dalbenex.app.events;

import android.net.ConnectivityManager;

/**
 * The mobile data state may have changed; the mobile data toggle refreshes from manager.
 */
public class SystemServiceEvent {
    public final ConnectivityManager manager;

    public SystemServiceEvent(ConnectivityManager manager) {
        this.manager = manager;
    }
}

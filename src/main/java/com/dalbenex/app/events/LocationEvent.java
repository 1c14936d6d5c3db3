/*
 * Stores the request id and both coordinates as given. Because both are doubles, swapping the
 * longitude and latitude arguments still compiles.
 */
package com.dalbenex.app.events;

/**
 * A location found for a pending action id (1005 share location, 1015 ride products). The
 * constructor takes longitude before latitude.
 */
public class LocationEvent {
    public final int actionId;
    public final double longitude;
    public final double latitude;

    public LocationEvent(int actionId, double longitude, double latitude) {
        this.actionId = actionId;
        this.longitude = longitude;
        this.latitude = latitude;
    }
}

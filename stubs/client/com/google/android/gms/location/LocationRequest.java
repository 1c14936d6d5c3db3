// Stand-in for Google Play services' com.google.android.gms.location.LocationRequest (the Play
// services app is on no host here): how often and how accurately LocationServices.FusedLocationApi
// asks the platform's LocationManager for fixes.
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval;
    int priority;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    /** The platform's LocationManager takes one interval only, so this one is not passed on. */
    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}

// Stand-in for Google Play services' com.google.android.gms.location.LocationRequest (the Play
// services app is on no host here): how often and how accurately LocationServices.FusedLocationApi
// asks the platform's LocationManager for fixes.
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval;
    /** The platform's LocationManager takes one interval only, so this is kept but not passed on. */
    long fastestInterval;
    int priority;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}

// Stand-in for Google Play services' com.google.android.gms.location.LocationServices and its
// FusedLocationApi (the Play services app is on no host here): hands on to the platform's
// android.location.LocationManager of a connected GoogleApiClient.
package com.google.android.gms.location;

import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class LocationServices {

    /** The location API for GoogleApiClient.Builder.addApi. */
    public static final Object API = new Object();

    public static final FusedLocation FusedLocationApi = new FusedLocation();

    public static class FusedLocation {

        /** The platform listener that stands for each caller's listener while updates run. */
        private final Map<LocationListener, android.location.LocationListener> updates = new HashMap<>();

        /** The newest fix any enabled provider knows, or null if none has one. */
        public Location getLastLocation(GoogleApiClient client) {
            LocationManager locationManager = client.getLocationManager();
            Location newest = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return newest;
        }

        /**
         * Asks the best enabled provider for the request's accuracy for fixes on the main looper. With
         * no provider enabled no fix comes, as with the location setting off.
         */
        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                final LocationListener listener) {
            LocationManager locationManager = client.getLocationManager();
            Criteria criteria = new Criteria();
            criteria.setAccuracy(request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                    ? Criteria.ACCURACY_FINE : Criteria.ACCURACY_COARSE);
            String provider = locationManager.getBestProvider(criteria, true);
            if (provider == null) {
                return;
            }
            android.location.LocationListener platformListener = listener::onLocationChanged;
            updates.put(listener, platformListener);
            locationManager.requestLocationUpdates(provider, request.interval, 0, platformListener,
                    Looper.getMainLooper());
        }

        public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener platformListener = updates.remove(listener);
            if (platformListener != null) {
                client.getLocationManager().removeUpdates(platformListener);
            }
        }
    }
}

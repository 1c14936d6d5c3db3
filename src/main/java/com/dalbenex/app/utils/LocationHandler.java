/*
 * Obtains one location fix through the Google Play services fused location provider and posts it
 * on the Otto bus as a LocationEvent tagged with the caller's id. requestLocation stores the id
 * and the request time, then connects the client. onConnected posts the cached last location and
 * disconnects. If there is no cached location, it shows a toast and starts high-accuracy updates.
 * onLocationChanged posts the first update only if it arrives within two seconds of the request,
 * then stops updates and disconnects. pendingId and requestTime are single shared fields, so a
 * second request made before the first completes retags the first result.
 */
package com.dalbenex.app.utils;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.dalbenex.app.events.LocationEvent;
import com.squareup.otto.Bus;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LocationHandler implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject Bus bus;
    private final GoogleApiClient apiClient;
    private final Context context;
    /**
     * Copied into each posted LocationEvent so the receiver can match the event to its request;
     * only the latest request's id is kept.
     */
    private int pendingId;
    private long requestTime;
    private Location lastLocation;

    /**
     * The client is built here but not connected. Connecting happens only in requestLocation, so
     * no callbacks fire before then.
     */
    @Inject public LocationHandler(Context context) {
        this.context = context;
        apiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    /**
     * Nothing is posted on failure, so the requester receives no LocationEvent for that request.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onConnected(Bundle bundle) {
        lastLocation = LocationServices.FusedLocationApi.getLastLocation(
                apiClient);

        if (lastLocation != null) {
            // LocationEvent takes longitude before latitude. Disconnecting right away means the
            // next requestLocation call connects again and reaches onConnected again.
            bus.post(new LocationEvent(pendingId, lastLocation.getLongitude(), lastLocation.getLatitude()));
            apiClient.disconnect();
        } else {
            Toast.makeText(context, "Current location not available. Try again later.",
                    Toast.LENGTH_SHORT).show();
            // Passing this as the listener routes the first fix to onLocationChanged. The client
            // stays connected until that fix arrives.
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, createLocationRequest(), this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onLocationChanged(Location location) {
        long now = System.currentTimeMillis();
        // Worked example: a request at 10,000 ms and a fix at 11,500 ms differ by 1,500, which is
        // under 2,000, so the fix is posted. A fix at 12,500 ms differs by 2,500 and is not
        // posted, but updates are still stopped below.
        if (Math.abs(requestTime - now) < (2 * 1000)) {
            bus.post(new LocationEvent(pendingId, location.getLongitude(), location.getLatitude()));
        }

        lastLocation = location;
        // Updates are removed before disconnecting so that each request yields at most one
        // delivered fix.
        LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        apiClient.disconnect();
    }

    public void requestLocation(int pendingId) {
        this.pendingId = pendingId;
        requestTime = System.currentTimeMillis();
        apiClient.connect();
    }

    /**
     * Asks for high-accuracy fixes every 500 ms, and no faster than every 300 ms. Only the first
     * delivery is used, because onLocationChanged removes the updates.
     */
    protected LocationRequest createLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(500);
        locationRequest.setFastestInterval(300);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }

    /**
     * Static and independent of the API client. On KitKat and later, any location mode other than
     * off counts as enabled, and a missing setting leaves the result false. On older versions, any
     * non-empty list of allowed providers counts as enabled.
     */
    public static boolean isLocationEnabled(Context context) {
        boolean isEnabled = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                isEnabled = locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            String providers = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            isEnabled = !TextUtils.isEmpty(providers);
        }
        return isEnabled;
    }
}

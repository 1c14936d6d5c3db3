// Stand-in for Google Play services' com.google.android.gms.location.LocationListener (the Play
// services app is on no host here): receives the fixes that LocationServices.FusedLocationApi gets from
// the platform's LocationManager.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}

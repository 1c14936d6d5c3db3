// Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult (the Play services
// app is on no host here): the reason a GoogleApiClient could not connect.
package com.google.android.gms.common;

public class ConnectionResult {
}

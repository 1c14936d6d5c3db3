/*
 * Maps Wi-Fi state changes to WidgetService starts: the enabled state sends action code 1001 and
 * the disabled state sends 1002. Every state is logged by name.
 */
package com.dalbenex.app.broadcast_receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import timber.log.Timber;

import com.dalbenex.app.services.WidgetService;

public class WifiStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the state extra is read as WIFI_STATE_UNKNOWN and is only logged.
        int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
        String stateName = "No State";
        // Built before the switch but started only in the enabled and disabled cases; the other
        // cases leave it unused.
        Intent service = new Intent(context, WidgetService.class);
        // Transitional and unknown states are only logged. Values outside these cases leave the
        // stateName as "No State".
        switch (wifiState) {

            case WifiManager.WIFI_STATE_ENABLED:
                service.putExtra("action", 1001);
                context.startService(service);
                stateName = "WIFI_STATE_ENABLED";
                break;

            case WifiManager.WIFI_STATE_DISABLING:
                stateName = "WIFI_STATE_DISABLING";
                break;

            case WifiManager.WIFI_STATE_DISABLED:
                service.putExtra("action", 1002);
                context.startService(service);
                stateName = "WIFI_STATE_DISABLED";
                break;

            case WifiManager.WIFI_STATE_ENABLING:
                stateName = "WIFI_STATE_ENABLING";
                break;

            case WifiManager.WIFI_STATE_UNKNOWN:
                stateName = "WIFI_STATE_UNKNOWN";
                break;
        }
        // Runs for every state, including values that no case matches.
        Timber.d("onReceive Broadcast > WiFiState: " + stateName);
    }
}

/*
 * On a connectivity change, starts WidgetService with action code 1003 when the device reports
 * mobile network info. The network type and the action code are decided in createNetworkIntent.
 */
package com.dalbenex.app.broadcast_receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import timber.log.Timber;

import com.dalbenex.app.services.WidgetService;

public class ConnectivityChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("Connectivity change");

        Intent mobileService = createNetworkIntent(context, (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE), ConnectivityManager.TYPE_MOBILE);
        if (mobileService != null)
            context.startService(mobileService);
    }

    private Intent createNetworkIntent(Context context, ConnectivityManager connectivityManager, int type) {
        // getNetworkInfo returns null for a network type the device lacks, and then no intent is
        // made and nothing starts. Only the mobile type gets an action extra.
        if (connectivityManager.getNetworkInfo(type) != null) {
            Intent service = new Intent(context, WidgetService.class);
            if (type == ConnectivityManager.TYPE_MOBILE) {
                service.putExtra("action", 1003);
            }
            return service;
        }
        return null;
    }
}

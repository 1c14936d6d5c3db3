/*
 * Starts WidgetService with action code 1004 for every broadcast it gets, without reading the
 * intent's action or extras.
 */
package com.dalbenex.app.broadcast_receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalbenex.app.services.WidgetService;

public class BluetoothStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, WidgetService.class);
        service.putExtra("action", 1004);
        context.startService(service);
    }
}

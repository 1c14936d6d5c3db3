/*
 * Logs boot completion and starts WidgetService with action code 1009. The incoming intent is not
 * checked, so any broadcast delivered here has the same effect.
 */
package com.dalbenex.app.broadcast_receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

import com.dalbenex.app.services.WidgetService;

public class BootCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("Boot complete");
        Intent service = new Intent(context, WidgetService.class);
        service.putExtra("action", 1009);
        context.startService(service);
    }
}

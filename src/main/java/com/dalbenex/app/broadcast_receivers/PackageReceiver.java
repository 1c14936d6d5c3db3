/*
 * Forwards package installs and replacements to WidgetService. An added package is sent with
 * action code 1007 only when the app_recommendation preference is on, and that preference defaults
 * to false. A removal is sent with action code 1008 only when EXTRA_REPLACING is set, so plain
 * uninstalls start nothing. Both requests pass the package name taken from the intent's data URI.
 */
package com.dalbenex.app.broadcast_receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import timber.log.Timber;

import com.dalbenex.app.services.WidgetService;

public class PackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Timber.d("Action " + action);

        // Other actions fall through both branches and are only logged.
        if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
            if (intent.getData() != null) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                boolean sendRecommendations = preferences.getBoolean("app_recommendation", false);
                if (sendRecommendations){
                    String packageName = getPackageName(intent);
                    Intent service = new Intent(context, WidgetService.class);
                    service.putExtra("action", 1007);
                    service.putExtra("package", packageName);
                    context.startService(service);
                }
            }
        } else if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
            if (intent.getData() != null) {
                boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                String packageName = getPackageName(intent);
                if (replacing) {
                    Timber.d("Replacing package " + packageName);
                    Intent service = new Intent(context, WidgetService.class);
                    service.putExtra("action", 1008);
                    service.putExtra("package", packageName);
                    context.startService(service);
                }
            }
        }
    }

    private String getPackageName(Intent intent){
        // The data URI has the form package:name, so for package:com.example.app the part after
        // the colon, com.example.app, is returned.
        return intent.getData().toString().split(":")[1];
    }

}

package com.dalbenex.app.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

class LauncherConnection implements ServiceConnection {
    final LauncherActivity activity;

    LauncherConnection(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        try {
            activity.serviceMessenger = new Messenger(service);
            // On a first launch the tutorial takes over and nothing is sent here. Otherwise 4 is
            // sent and the launcher closes.
            if (!activity.firstLaunch) {
                activity.sendResultAndFinish(4);
            }
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        activity.serviceMessenger = null;
    }
}

package com.dalbenex.app.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

class TutorialConnection implements ServiceConnection {
    final TutorialActivity activity;

    TutorialConnection(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        try {
            activity.serviceMessenger = new Messenger(service);
            // Message 5 goes out as soon as the messenger exists. serviceBound matters only to
            // onStop, which unbinds whenever onStart's bindService succeeded.
            activity.sendMessage(5);
            activity.serviceBound = true;
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        activity.serviceMessenger = null;
        activity.serviceBound = false;
    }
}

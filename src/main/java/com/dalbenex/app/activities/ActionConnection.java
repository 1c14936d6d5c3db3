package com.dalbenex.app.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

/**
 * Hands the service Messenger to ActionActivity and sends any message it queued.
 */
class ActionConnection implements ServiceConnection {
    final ActionActivity activity;

    ActionConnection(ActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        try {
            activity.serviceMessenger = new Messenger(service);
            activity.serviceBound = true;
            if (activity.pendingMessage != -1) {
                // sendMessage now delivers because serviceMessenger is set, and it finishes the
                // activity.
                activity.sendMessage(activity.pendingMessage);
                activity.pendingMessage = -1;
            }
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        // Clearing the messenger makes later sendMessage calls queue again.
        activity.serviceMessenger = null;
        activity.serviceBound = false;
    }
}

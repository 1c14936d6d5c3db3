package com.dalbenex.app.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.dalbenex.app.inject.ObjectGraphHolder;
import com.dalbenex.app.services.WidgetService;
import com.dalbenex.app.utils.SettingsHandler;

import javax.inject.Inject;

import dagger.ObjectGraph;
import timber.log.Timber;

/**
 * Starts WidgetService, then either opens the tutorial or, once connected, sends message 4 and
 * closes.
 */
public class LauncherActivity extends Activity {
    @Inject
    SettingsHandler settingsHandler;

    Messenger serviceMessenger;
    boolean firstLaunch;
    private final ServiceConnection connection = new LauncherConnection(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ObjectGraph graph = ((ObjectGraphHolder) this.getApplication()).getGraph();
        graph.inject(this);

        Intent service = new Intent(this, WidgetService.class);
        // Starting the service before binding keeps it running after unbindService below or in
        // sendResultAndFinish.
        startService(service);
        bindService(service, connection, Context.BIND_AUTO_CREATE);

        // This flag decides whether LauncherConnection sends 4 on connect.
        firstLaunch = settingsHandler.isFullScreen();

        if (firstLaunch) {
            Intent intent = new Intent(this, TutorialActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // CLEAR_TASK with NEW_TASK removes the existing task, this activity included, before
            // the tutorial shows.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(0, 0);
            // Nothing is sent on a first launch, and the tutorial's task ends this activity.
            unbindService(connection);
        }
    }

    final void sendResultAndFinish(int msg) {
        // -1 skips the send. Any other value needs serviceMessenger to be set already.
        if (msg != -1) {
            Message message = Message.obtain(null, msg, 0, 0);
            try {
                serviceMessenger.send(message);
            } catch (RemoteException e) {
                Timber.e(e, "Error when sending message");
            }
        }
        unbindService(connection);
        // Unbinds now, and finish follows 500 ms later through FinishRunnable on this thread's
        // Handler.
        new Handler().postDelayed(FinishRunnable.create(this), 500L);
    }

    final void closeActivity() {
        finish();
    }
}

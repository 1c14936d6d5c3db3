package com.dalbenex.app.services;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.view.WindowManager;

import com.dalbenex.app.R;
import com.dalbenex.app.events.ActionEvent;
import com.dalbenex.app.events.BackgroundChangedEvent;
import com.dalbenex.app.events.CommonOverlayEvent;
import com.dalbenex.app.events.OpenNotificationsEvent;
import com.dalbenex.app.events.SystemServiceEvent;
import com.dalbenex.app.inject.BaseService;
import com.dalbenex.app.views.ActionCallback;
import com.dalbenex.app.views.BubbleManager;
import com.dalbenex.app.views.CommonOverlayHandler;
import com.dalbenex.app.views.Refreshable;
import com.dalbenex.app.views.WidgetHandler;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The long-running overlay service. It shows the bubble, opens the widget on a bubble tap, takes
 * the Messenger codes of the activities (0-5) and the "action" codes of the receivers and the job
 * service (1001-1014). Its child graph makes it the ForStyle context every overlay view is
 * inflated from.
 */
public class WidgetService extends BaseService implements ActionCallback, Refreshable, Handler.Callback {
    // Fields are package-private: Dagger injects them by reflection, which refuses private fields.
    // BubbleManager is the root graph's singleton (listed in QykModule's injects), the one
    // TutorialActivity listens to as well.
    @Inject
    BubbleManager bubble;
    @Inject
    WidgetHandler widgetHandler;
    @Inject
    Bus bus;

    /**
     * Frequent-app items for the main panel. WidgetHandler.onShown hands them over and nulls this
     * field once they are accepted.
     */
    public List categories;

    private Messenger messenger;
    private boolean attached;

    @Override
    public void onCreate() {
        // A service context has no theme from the manifest. Overlay views inflated from it use
        // AppCompat widgets (SwitchCompat, AlertDialog), so the app theme is set before the graph
        // builds them.
        setTheme(R.style.AppTheme);
        super.onCreate();
        messenger = new Messenger(new Handler(this));
        bubble.addListener(this);
        bus.register(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    /**
     * Messages from LauncherActivity, TutorialActivity and ActionActivity.
     */
    @Override
    public boolean handleMessage(Message msg) {
        Timber.d("Message " + msg.what);
        switch (msg.what) {
            case 0:
                // Background image set: back to the widget (its settings panel is still on top),
                // and the header reloads.
                showWidget();
                bus.post(new BackgroundChangedEvent());
                return true;
            case 1:
                // Image pick or crop cancelled: back to the widget.
                showWidget();
                return true;
            case 2:
                // Bubble icon image set.
                bubble.loadBubbleIcon(this);
                showWidget();
                return true;
            case 3:
                // Tutorial on its last page (it asks for a bubble tap) or left unfinished.
            case 4:
                // Normal launch, or the tutorial done or skipped.
                showBubble();
                return true;
            case 5:
                // Tutorial shown on a page before the last one.
                bubble.hideBubble();
                return true;
            default:
                return false;
        }
    }

    /**
     * Codes from the broadcast receivers and QykJobService. LauncherActivity starts the service
     * with no code, and a sticky restart passes a null intent.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int action = intent == null ? -1 : intent.getIntExtra("action", -1);
        Timber.d("Start command " + action);
        switch (action) {
            case 1001:
            case 1002:
                // Wifi enabled / disabled: the wifi toggle reads the code.
                bus.post(new ActionEvent(action));
                break;
            case 1003:
                // Mobile connectivity changed: the mobile data toggle reads the manager.
                bus.post(new SystemServiceEvent((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)));
                break;
            case 1004:
                // Bluetooth state changed: the bluetooth toggle refreshes on this event.
                bus.post(new OpenNotificationsEvent());
                break;
            case 1009:
                // Boot completed (also a scheduled job).
                showBubble();
                break;
            // 1007 and 1008 (package added / replaced, with "package") and the scheduled jobs
            // 1006, 1013 and 1014 are handled here by the issues that write their work.
        }
        return START_STICKY;
    }

    /**
     * A bubble tap: the widget opens at the centre of the bubble.
     */
    @Override
    public void onTap() {
        showWidget();
    }

    /**
     * A bubble long press: the bubble goes away until the next launch.
     */
    @Override
    public void onDismiss() {
        bubble.hideBubble();
    }

    /**
     * Called by the clipboard assistant when its sheet should close.
     */
    @Override
    public void refresh() {
        // The clipboard assistant is joined here in its own issue.
    }

    /**
     * Shows the bubble again; WidgetHandler and RecommendedHandler call it as they close.
     */
    public void resetBubble() {
        if (!attached) {
            bubble.attachToWindow();
            attached = true;
        }
        bubble.showBubble(this);
    }

    /**
     * Called by WidgetHandler once the widget is dismissed.
     */
    public void pauseTracking() {
        Timber.d("Widget dismissed, tracking paused.");
    }

    private void showBubble() {
        // The bubble stays hidden while the widget is open: it comes back when the widget closes.
        if (!widgetHandler.isShown()) {
            resetBubble();
        }
    }

    private void showWidget() {
        bubble.hideBubble();
        widgetHandler.show(this, bubble.getLocationX() + bubble.getBubbleWidth() / 2,
                bubble.getLocationY() + bubble.getBubbleHeight() / 2);
    }

    private CommonOverlayHandler commonOverlay;

    /**
     * The security settings opened in place of the usage access settings: a hint over them says
     * where usage access is turned on.
     */
    @Subscribe
    public void onEvent(CommonOverlayEvent event) {
        if (commonOverlay == null) {
            commonOverlay = new CommonOverlayHandler(this, (WindowManager) getSystemService(WINDOW_SERVICE), bus);
        }
        commonOverlay.show();
    }
}

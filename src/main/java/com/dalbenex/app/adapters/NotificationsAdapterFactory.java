/*
 * Builds NotificationsAdapter instances from collaborators that are injected once into the
 * constructor, so callers only supply the two sizes for each screen. The six dependencies are held
 * for the factory's lifetime, and the same instances go to every adapter it creates. The Context
 * is whichever one the injector binds under the ForStyle qualifier.
 */
package com.dalbenex.app.adapters;

import android.content.Context;

import com.squareup.otto.Bus;
import com.dalbenex.app.inject.ForStyle;
import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.NotificationsController;
import com.dalbenex.app.utils.SettingsHandler;

import javax.inject.Inject;

public class NotificationsAdapterFactory {

    private final Context context;
    private final Bus bus;
    private final AnalyticsTracker gaTracker;
    private final SettingsHandler settings;
    private final NotificationsController notificationsController;
    private final Worker worker;

    /**
     * The eventBus parameter is stored in the field bus.
     */
    @Inject
    public NotificationsAdapterFactory(@ForStyle Context context, Bus eventBus, AnalyticsTracker gaTracker, SettingsHandler settings, NotificationsController notificationsController, Worker worker) {
        this.context = context;
        bus = eventBus;
        this.gaTracker = gaTracker;
        this.settings = settings;
        this.notificationsController = notificationsController;
        this.worker = worker;
    }

    /**
     * The item height comes before the icon margin here and in the NotificationsAdapter constructor
     * call, so the two ints must not be swapped.
     */
    public NotificationsAdapter createAdapter(int itemHeight, int iconMargin){
        return new NotificationsAdapter(context, notificationsController, bus, worker, settings, gaTracker, itemHeight, iconMargin);
    }
}

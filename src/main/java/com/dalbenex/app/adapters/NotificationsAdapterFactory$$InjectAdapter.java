package com.dalbenex.app.adapters;

import android.content.Context;

import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.NotificationsController;
import com.dalbenex.app.utils.SettingsHandler;

/**
 * Builds NotificationsAdapterFactory from six looked-up dependencies. The key strings in a(linker)
 * must match the constructor's parameter types, and a() must pass them in the constructor's order.
 */
public final class NotificationsAdapterFactory$$InjectAdapter extends dagger.a.d
        implements javax.inject.a_2 {
    private dagger.a.d styleContext;
    private dagger.a.d bus;
    private dagger.a.d tracker;
    private dagger.a.d settingsHandler;
    private dagger.a.d notificationHandler;
    private dagger.a.d worker;

    public NotificationsAdapterFactory$$InjectAdapter() {
        super("com.dalbenex.app.adapters.NotificationsAdapterFactory", "members/com.dalbenex.app.adapters.NotificationsAdapterFactory", false,
                NotificationsAdapterFactory.class);
    }

    @Override
    public void a(dagger.a.o linker) {
        // The ForStyle qualifier is part of the key, so this Context is looked up separately from
        // an unqualified Context.
        styleContext = linker.a("@com.dalbenex.app.inject.ForStyle()/android.content.Context", NotificationsAdapterFactory.class, getClass()
                .getClassLoader());
        bus = linker.a("com.squareup.otto.Bus", NotificationsAdapterFactory.class, getClass().getClassLoader());
        tracker = linker.a("com.dalbenex.app.utils.AnalyticsTracker", NotificationsAdapterFactory.class, getClass().getClassLoader());
        settingsHandler = linker.a("com.dalbenex.app.utils.SettingsHandler", NotificationsAdapterFactory.class, getClass().getClassLoader());
        notificationHandler = linker.a("com.dalbenex.app.utils.NotificationsController", NotificationsAdapterFactory.class, getClass()
                .getClassLoader());
        worker = linker.a("com.dalbenex.app.threading.Worker", NotificationsAdapterFactory.class, getClass().getClassLoader());
    }

    @Override
    public Object b() {
        return a();
    }

    /**
     * No caching here: every call builds a new NotificationsAdapterFactory.
     */
    public NotificationsAdapterFactory a() {
        return new NotificationsAdapterFactory((Context) styleContext.b(), (com.c.a.b_2) bus.b(), (AnalyticsTracker) tracker.b(),
                (SettingsHandler) settingsHandler.b(), (NotificationsController) notificationHandler.b(), (Worker) worker.b());
    }

}

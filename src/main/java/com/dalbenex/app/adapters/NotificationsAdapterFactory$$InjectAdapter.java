/*
 * Dagger binding that supplies NotificationsAdapterFactory instances. attach resolves one binding
 * per dependency through the linker, and get or provide then reads each binding to build a new
 * factory. attach must run before provide, since the binding fields stay null until then.
 */
package com.dalbenex.app.adapters;

import android.content.Context;

import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.NotificationsController;
import com.dalbenex.app.utils.SettingsHandler;

/**
 * Builds NotificationsAdapterFactory from six looked-up dependencies. The key strings in attach(linker)
 * must match the constructor's parameter types, and provide() must pass them in the constructor's order.
 */
public final class NotificationsAdapterFactory$$InjectAdapter extends dagger.internal.Binding
        implements javax.inject.Provider {
    private dagger.internal.Binding styleContext;
    private dagger.internal.Binding bus;
    private dagger.internal.Binding tracker;
    private dagger.internal.Binding settingsHandler;
    private dagger.internal.Binding notificationHandler;
    private dagger.internal.Binding worker;

    public NotificationsAdapterFactory$$InjectAdapter() {
        // Registers under the class's provide key and members key; the false flag marks the
        // binding as not a singleton, so every get() constructs a new factory.
        super("com.dalbenex.app.adapters.NotificationsAdapterFactory", "members/com.dalbenex.app.adapters.NotificationsAdapterFactory", false,
                NotificationsAdapterFactory.class);
    }

    @Override
    public void attach(dagger.internal.Linker linker) {
        // The key carries the ForStyle qualifier, so this asks for the Context bound with that
        // qualifier rather than an unqualified Context.
        styleContext = linker.requestBinding("@com.dalbenex.app.inject.ForStyle()/android.content.Context", NotificationsAdapterFactory.class, getClass()
                .getClassLoader());
        // Each request names NotificationsAdapterFactory as the class that requires the binding
        // and uses this class's own class loader.
        bus = linker.requestBinding("com.squareup.otto.Bus", NotificationsAdapterFactory.class, getClass().getClassLoader());
        tracker = linker.requestBinding("com.dalbenex.app.utils.AnalyticsTracker", NotificationsAdapterFactory.class, getClass().getClassLoader());
        settingsHandler = linker.requestBinding("com.dalbenex.app.utils.SettingsHandler", NotificationsAdapterFactory.class, getClass().getClassLoader());
        notificationHandler = linker.requestBinding("com.dalbenex.app.utils.NotificationsController", NotificationsAdapterFactory.class, getClass()
                .getClassLoader());
        worker = linker.requestBinding("com.dalbenex.app.threading.Worker", NotificationsAdapterFactory.class, getClass().getClassLoader());
    }

    @Override
    public Object get() {
        // Delegates so that Provider.get() and a direct provide() call build the factory the same
        // way.
        return provide();
    }

    public NotificationsAdapterFactory provide() {
        // Each cast must match the type bound under the key requested for that field in attach, or
        // it fails with ClassCastException here.
        return new NotificationsAdapterFactory((Context) styleContext.get(), (com.squareup.otto.Bus) bus.get(), (AnalyticsTracker) tracker.get(),
                (SettingsHandler) settingsHandler.get(), (NotificationsController) notificationHandler.get(), (Worker) worker.get());
    }

}

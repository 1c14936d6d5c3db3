/*
 * Dagger 1 binding that lets the object graph build SectionsPagerAdapter by constructor injection.
 * The graph first calls attach, where each of the six dependency keys is resolved to another
 * binding through the linker. Later, each get() asks those bindings for their values and passes
 * them to the constructor. The bindings are kept in fields between the two calls, so attach must
 * finish before get is used.
 */
package com.dalbenex.app.adapters;

import android.content.Context;

import com.dalbenex.app.adapters.actions.ActionsAdapterFactory;
import com.dalbenex.app.utils.NotificationsController;
import com.dalbenex.app.utils.SettingsHandler;

/**
 * Dagger binding that builds a SectionsPagerAdapter from its injected dependencies.
 */
public final class SectionsPagerAdapter$$InjectAdapter extends dagger.internal.Binding<SectionsPagerAdapter>
        implements javax.inject.Provider<SectionsPagerAdapter> {
    /**
     * Each provider is null until attach(linker) has run, so get() must not be called before it.
     */
    private dagger.internal.Binding<Context> contextProvider;
    /**
     * The key is NotificationsController, although the field and the constructor argument it feeds
     * are named as a notification handler.
     */
    private dagger.internal.Binding<NotificationsController> notificationHandlerProvider;
    private dagger.internal.Binding<com.squareup.otto.Bus> busProvider;
    private dagger.internal.Binding<ActionsAdapterFactory> actionsAdapterFactoryProvider;
    private dagger.internal.Binding<NotificationsAdapterFactory> notificationsAdapterFactoryProvider;
    private dagger.internal.Binding<SettingsHandler> settingsHandlerProvider;

    public SectionsPagerAdapter$$InjectAdapter() {
        // The first key provides the adapter and the second is its members-injection key. false
        // marks the binding as not singleton-scoped, so the graph does not cache the instance.
        super("com.dalbenex.app.adapters.SectionsPagerAdapter", "members/com.dalbenex.app.adapters.SectionsPagerAdapter", false,
                SectionsPagerAdapter.class);
    }

    @Override
    public void attach(dagger.internal.Linker linker) {
        // Only a Context bound with the ForStyle qualifier matches this key; an unqualified
        // Context binding does not.
        contextProvider = (dagger.internal.Binding<Context>) linker.requestBinding("@com.dalbenex.app.inject.ForStyle()/android.content.Context",
                SectionsPagerAdapter.class, getClass().getClassLoader());
        // Unqualified keys are just the fully qualified type name. SectionsPagerAdapter.class is
        // passed as the class that requires the binding.
        notificationHandlerProvider = (dagger.internal.Binding<NotificationsController>) linker.requestBinding("com.dalbenex.app.utils.NotificationsController",
                SectionsPagerAdapter.class, getClass().getClassLoader());
        // Resolved by the plain Bus type name, so the graph must provide an unqualified Bus
        // binding.
        busProvider = (dagger.internal.Binding<com.squareup.otto.Bus>) linker.requestBinding("com.squareup.otto.Bus", SectionsPagerAdapter.class, getClass().getClassLoader());
        actionsAdapterFactoryProvider = (dagger.internal.Binding<ActionsAdapterFactory>) linker.requestBinding("com.dalbenex.app.adapters.actions.ActionsAdapterFactory",
                SectionsPagerAdapter.class, getClass().getClassLoader());
        notificationsAdapterFactoryProvider = (dagger.internal.Binding<NotificationsAdapterFactory>) linker.requestBinding("com.dalbenex.app.adapters.NotificationsAdapterFactory",
                SectionsPagerAdapter.class, getClass().getClassLoader());
        settingsHandlerProvider = (dagger.internal.Binding<SettingsHandler>) linker.requestBinding("com.dalbenex.app.utils.SettingsHandler",
                SectionsPagerAdapter.class, getClass().getClassLoader());
    }

    @Override
    public SectionsPagerAdapter get() {
        // Arguments follow the SectionsPagerAdapter constructor order; each call to get() builds a
        // new instance.
        return new SectionsPagerAdapter(contextProvider.get(), notificationHandlerProvider.get(), busProvider.get(),
                actionsAdapterFactoryProvider.get(), notificationsAdapterFactoryProvider.get(), settingsHandlerProvider.get());
    }
}

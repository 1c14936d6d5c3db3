package com.dalbenex.app.adapters;

import android.content.Context;

import com.dalbenex.app.adapters.actions.ActionsAdapterFactory;
import com.dalbenex.app.utils.NotificationsController;
import com.dalbenex.app.utils.SettingsHandler;

/**
 * Dagger binding that builds a SectionsPagerAdapter from its injected dependencies.
 */
public final class SectionsPagerAdapter$$InjectAdapter extends dagger.a.d<SectionsPagerAdapter>
        implements javax.inject.a_2<SectionsPagerAdapter> {
    /**
     * Each provider is null until a(linker) has run, so b() must not be called before it.
     */
    private dagger.a.d<Context> contextProvider;
    private dagger.a.d<NotificationsController> notificationHandlerProvider;
    private dagger.a.d<com.c.a.b_2> busProvider;
    private dagger.a.d<ActionsAdapterFactory> actionsAdapterFactoryProvider;
    private dagger.a.d<NotificationsAdapterFactory> notificationsAdapterFactoryProvider;
    private dagger.a.d<SettingsHandler> settingsHandlerProvider;

    public SectionsPagerAdapter$$InjectAdapter() {
        super("com.dalbenex.app.adapters.SectionsPagerAdapter", "members/com.dalbenex.app.adapters.SectionsPagerAdapter", false,
                SectionsPagerAdapter.class);
    }

    @Override
    public void a(dagger.a.o linker) {
        // Only a Context bound with the ForStyle qualifier matches this key; an unqualified
        // Context binding does not.
        contextProvider = linker.a("@com.dalbenex.app.inject.ForStyle()/android.content.Context",
                SectionsPagerAdapter.class, getClass().getClassLoader());
        notificationHandlerProvider = linker.a("com.dalbenex.app.utils.NotificationsController",
                SectionsPagerAdapter.class, getClass().getClassLoader());
        busProvider = linker.a("com.squareup.otto.Bus", SectionsPagerAdapter.class, getClass().getClassLoader());
        actionsAdapterFactoryProvider = linker.a("com.dalbenex.app.adapters.actions.ActionsAdapterFactory",
                SectionsPagerAdapter.class, getClass().getClassLoader());
        notificationsAdapterFactoryProvider = linker.a("com.dalbenex.app.adapters.NotificationsAdapterFactory",
                SectionsPagerAdapter.class, getClass().getClassLoader());
        settingsHandlerProvider = linker.a("com.dalbenex.app.utils.SettingsHandler",
                SectionsPagerAdapter.class, getClass().getClassLoader());
    }

    @Override
    public SectionsPagerAdapter b() {
        // Arguments follow the SectionsPagerAdapter constructor order; each call to b() builds a
        // new instance.
        return new SectionsPagerAdapter(contextProvider.b(), notificationHandlerProvider.b(), busProvider.b(),
                actionsAdapterFactoryProvider.b(), notificationsAdapterFactoryProvider.b(), settingsHandlerProvider.b());
    }
}

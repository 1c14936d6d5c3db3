package com.dalbenex.app.adapters;

import android.content.Context;

import com.dalbenex.app.adapters.actions.ActionsAdapterFactory;
import com.dalbenex.app.utils.NotificationHandler;
import com.dalbenex.app.utils.SettingsHandler;

/**
 * Dagger binding that builds a CategoryPagerAdapter from its injected dependencies.
 */
public final class CategoryPagerAdapter$$InjectAdapter extends dagger.a.d<CategoryPagerAdapter>
        implements javax.inject.a_2<CategoryPagerAdapter> {
    /**
     * Each provider is null until a(linker) has run, so b() must not be called before it.
     */
    private dagger.a.d<Context> contextProvider;
    private dagger.a.d<NotificationHandler> notificationHandlerProvider;
    private dagger.a.d<com.c.a.b_2> busProvider;
    private dagger.a.d<ActionsAdapterFactory> actionsAdapterFactoryProvider;
    private dagger.a.d<NotificationsAdapterFactory> notificationsAdapterFactoryProvider;
    private dagger.a.d<SettingsHandler> settingsHandlerProvider;

    public CategoryPagerAdapter$$InjectAdapter() {
        super("com.dalbenex.app.adapters.CategoryPagerAdapter", "members/com.dalbenex.app.adapters.CategoryPagerAdapter", false,
                CategoryPagerAdapter.class);
    }

    @Override
    public void a(dagger.a.o linker) {
        // Only a Context bound with the ForStyle qualifier matches this key; an unqualified
        // Context binding does not.
        contextProvider = linker.a("@com.dalbenex.app.inject.ForStyle()/android.content.Context",
                CategoryPagerAdapter.class, getClass().getClassLoader());
        notificationHandlerProvider = linker.a("com.dalbenex.app.utils.NotificationHandler",
                CategoryPagerAdapter.class, getClass().getClassLoader());
        busProvider = linker.a("com.squareup.otto.Bus", CategoryPagerAdapter.class, getClass().getClassLoader());
        actionsAdapterFactoryProvider = linker.a("com.dalbenex.app.adapters.actions.ActionsAdapterFactory",
                CategoryPagerAdapter.class, getClass().getClassLoader());
        notificationsAdapterFactoryProvider = linker.a("com.dalbenex.app.adapters.NotificationsAdapterFactory",
                CategoryPagerAdapter.class, getClass().getClassLoader());
        settingsHandlerProvider = linker.a("com.dalbenex.app.utils.SettingsHandler",
                CategoryPagerAdapter.class, getClass().getClassLoader());
    }

    @Override
    public CategoryPagerAdapter b() {
        // Arguments follow the CategoryPagerAdapter constructor order; each call to b() builds a
        // new instance.
        return new CategoryPagerAdapter(contextProvider.b(), notificationHandlerProvider.b(), busProvider.b(),
                actionsAdapterFactoryProvider.b(), notificationsAdapterFactoryProvider.b(), settingsHandlerProvider.b());
    }
}

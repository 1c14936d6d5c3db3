/*
 * Dagger 1 binding that builds RecommendedHandler through its injecting constructor. The linker
 * calls attach first, which looks up one binding per constructor parameter by its key. get then
 * asks each stored binding for an instance, casts it and passes all six to the constructor. get
 * depends on attach having run, because the six binding fields stay null until then.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.view.WindowManager;

import com.squareup.otto.Bus;
import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.SettingsHandler;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class RecommendedHandler$$InjectAdapter extends Binding
        implements Provider {
    private Binding contextBinding;
    private Binding workerBinding;
    private Binding windowManagerBinding;
    private Binding busBinding;
    private Binding trackerBinding;
    private Binding settingsBinding;

    public RecommendedHandler$$InjectAdapter() {
        // The first key names the provided type and the second its members-injection key; true
        // marks the binding as a singleton, matching @Singleton on RecommendedHandler.
        super("com.dalbenex.app.views.RecommendedHandler", "members/com.dalbenex.app.views.RecommendedHandler", true, RecommendedHandler.class);
    }

    @Override
    public void attach(Linker linker) {
        // The key carries the ForStyle qualifier, so this resolves only a Context bound under that
        // qualifier, not a plain Context.
        contextBinding = linker.requestBinding("@com.dalbenex.app.inject.ForStyle()/android.content.Context", RecommendedHandler.class, getClass().getClassLoader());
        workerBinding = linker.requestBinding("com.dalbenex.app.threading.Worker", RecommendedHandler.class, getClass().getClassLoader());
        windowManagerBinding = linker.requestBinding("android.view.WindowManager", RecommendedHandler.class, getClass().getClassLoader());
        busBinding = linker.requestBinding("com.squareup.otto.Bus", RecommendedHandler.class, getClass().getClassLoader());
        trackerBinding = linker.requestBinding("com.dalbenex.app.utils.AnalyticsTracker", RecommendedHandler.class, getClass().getClassLoader());
        settingsBinding = linker.requestBinding("com.dalbenex.app.utils.SettingsHandler", RecommendedHandler.class, getClass().getClassLoader());
    }

    @Override
    public RecommendedHandler get() {
        // The argument order must match the constructor: Context, Worker, WindowManager, Bus,
        // AnalyticsTracker, SettingsHandler.
        return new RecommendedHandler((Context) contextBinding.get(), (Worker) workerBinding.get(), (WindowManager) windowManagerBinding.get(), (Bus) busBinding.get(), (AnalyticsTracker) trackerBinding.get(), (SettingsHandler) settingsBinding.get());
    }
}

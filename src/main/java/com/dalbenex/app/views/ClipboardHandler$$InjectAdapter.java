/*
 * Supplies ClipboardHandler instances to the Dagger object graph. The linker gives this binding
 * the nine dependency bindings in attach, and get reads each one and passes the values to the
 * ClipboardHandler constructor. attach must run before get, because get dereferences every binding
 * field and each stays null until then.
 */
package com.dalbenex.app.views;

/**
 * The Binding supertype holds the keys and flags set in the constructor. The Provider interface
 * lets this same object serve wherever a javax.inject Provider of ClipboardHandler is asked for.
 */
public final class ClipboardHandler$$InjectAdapter extends dagger.internal.Binding<com.dalbenex.app.views.ClipboardHandler>
        implements javax.inject.Provider<com.dalbenex.app.views.ClipboardHandler> {
    private dagger.internal.Binding<android.content.Context> contextBinding;
    private dagger.internal.Binding<com.dalbenex.app.threading.Worker> workerBinding;
    private dagger.internal.Binding<android.view.WindowManager> windowManagerBinding;
    private dagger.internal.Binding<com.dalbenex.app.utils.ActionStore> categoryHandlerBinding;
    private dagger.internal.Binding<com.squareup.otto.Bus> busBinding;
    private dagger.internal.Binding<java.util.List> searchProvidersBinding;
    private dagger.internal.Binding<com.dalbenex.app.utils.AnalyticsTracker> gaTrackerBinding;
    private dagger.internal.Binding<com.dalbenex.app.utils.SettingsHandler> settingsHandlerBinding;
    private dagger.internal.Binding<com.dalbenex.app.adapters.actions.SubactionsAdapterFactory> adapterFactoryBinding;

    public ClipboardHandler$$InjectAdapter() {
        // The arguments are the provide key, the members-injection key, true for singleton scope
        // (matching @Singleton on the class), and the class that requires the binding.
        super("com.dalbenex.app.views.ClipboardHandler", "members/com.dalbenex.app.views.ClipboardHandler",
                true, com.dalbenex.app.views.ClipboardHandler.class);
    }

    @Override public void attach(dagger.internal.Linker linker) {
        // The context key carries the ForStyle qualifier, so only a Context bound under that
        // qualifier satisfies it. An unqualified Context binding would not match.
        contextBinding = (dagger.internal.Binding<android.content.Context>) linker.requestBinding("@com.dalbenex.app.inject.ForStyle()/android.content.Context", com.dalbenex.app.views.ClipboardHandler.class, getClass().getClassLoader());
        workerBinding = (dagger.internal.Binding<com.dalbenex.app.threading.Worker>) linker.requestBinding("com.dalbenex.app.threading.Worker", com.dalbenex.app.views.ClipboardHandler.class, getClass().getClassLoader());
        windowManagerBinding = (dagger.internal.Binding<android.view.WindowManager>) linker.requestBinding("android.view.WindowManager", com.dalbenex.app.views.ClipboardHandler.class, getClass().getClassLoader());
        categoryHandlerBinding = (dagger.internal.Binding<com.dalbenex.app.utils.ActionStore>) linker.requestBinding("com.dalbenex.app.utils.ActionStore", com.dalbenex.app.views.ClipboardHandler.class, getClass().getClassLoader());
        busBinding = (dagger.internal.Binding<com.squareup.otto.Bus>) linker.requestBinding("com.squareup.otto.Bus", com.dalbenex.app.views.ClipboardHandler.class, getClass().getClassLoader());
        // The key spells out List<SearchSubaction>, so only a list bound under that exact
        // parameterized type matches. The field keeps the raw List type that the constructor
        // takes.
        searchProvidersBinding = (dagger.internal.Binding<java.util.List>) linker.requestBinding("java.util.List<com.dalbenex.app.data.actions.quick.search.SearchSubaction>", com.dalbenex.app.views.ClipboardHandler.class, getClass().getClassLoader());
        gaTrackerBinding = (dagger.internal.Binding<com.dalbenex.app.utils.AnalyticsTracker>) linker.requestBinding("com.dalbenex.app.utils.AnalyticsTracker", com.dalbenex.app.views.ClipboardHandler.class, getClass().getClassLoader());
        settingsHandlerBinding = (dagger.internal.Binding<com.dalbenex.app.utils.SettingsHandler>) linker.requestBinding("com.dalbenex.app.utils.SettingsHandler", com.dalbenex.app.views.ClipboardHandler.class, getClass().getClassLoader());
        adapterFactoryBinding = (dagger.internal.Binding<com.dalbenex.app.adapters.actions.SubactionsAdapterFactory>) linker.requestBinding("com.dalbenex.app.adapters.actions.SubactionsAdapterFactory", com.dalbenex.app.views.ClipboardHandler.class, getClass().getClassLoader());
    }


    /**
     * Each call constructs a new handler. Arguments are read in the constructor's parameter order,
     * so any reordering of those parameters must be mirrored here.
     */
    @Override public com.dalbenex.app.views.ClipboardHandler get() {
        return new com.dalbenex.app.views.ClipboardHandler(contextBinding.get(), workerBinding.get(), windowManagerBinding.get(), categoryHandlerBinding.get(), busBinding.get(), searchProvidersBinding.get(), gaTrackerBinding.get(), settingsHandlerBinding.get(), adapterFactoryBinding.get());
    }

}

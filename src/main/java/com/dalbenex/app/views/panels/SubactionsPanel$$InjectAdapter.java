/*
 * Dagger 1 members binding that fills the @Inject fields of an existing SubactionsPanel; it never
 * constructs one. The Linker calls attach first, which resolves one binding per dependency by its
 * fully qualified key, plus Panel's members binding. injectMembers then assigns each field from
 * its binding's get() and hands the same object to the Panel binding for the superclass fields.
 * Calling injectMembers before attach would dereference null bindings and throw.
 */
package com.dalbenex.app.views.panels;

import com.dalbenex.app.adapters.actions.SubactionsAdapterFactory;
import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.LocationHandler;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class SubactionsPanel$$InjectAdapter extends Binding<SubactionsPanel>
        implements MembersInjector<SubactionsPanel> {
    private Binding<Bus> busBinding;
    private Binding<AnalyticsTracker> gaTrackerBinding;
    private Binding<SubactionsAdapterFactory> subactionsAdapterFactoryBinding;
    private Binding<Worker> workerBinding;
    private Binding<LocationHandler> locationHandlerBinding;
    private Binding<Panel> supertypeBinding;

    /**
     * The null provide key means nothing can request a SubactionsPanel instance from this binding,
     * only members injection under the members/ key. The false flag marks it as not a singleton.
     */
    public SubactionsPanel$$InjectAdapter() {
        super(null, "members/com.dalbenex.app.views.panels.SubactionsPanel", false, SubactionsPanel.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", SubactionsPanel.class,
                getClass().getClassLoader());
        gaTrackerBinding = (Binding<AnalyticsTracker>) linker.requestBinding("com.dalbenex.app.utils.AnalyticsTracker",
                SubactionsPanel.class, getClass().getClassLoader());
        subactionsAdapterFactoryBinding = (Binding<SubactionsAdapterFactory>) linker.requestBinding(
                "com.dalbenex.app.adapters.actions.SubactionsAdapterFactory",
                SubactionsPanel.class, getClass().getClassLoader());
        workerBinding = (Binding<Worker>) linker.requestBinding("com.dalbenex.app.threading.Worker",
                SubactionsPanel.class, getClass().getClassLoader());
        locationHandlerBinding = (Binding<LocationHandler>) linker.requestBinding("com.dalbenex.app.utils.LocationHandler",
                SubactionsPanel.class, getClass().getClassLoader());
        // The members/ prefix asks for Panel's field-injection binding rather than a way to build
        // a Panel, and the two extra flags relax the checks for that supertype lookup.
        supertypeBinding = (Binding<Panel>) linker.requestBinding("members/com.dalbenex.app.views.panels.Panel",
                SubactionsPanel.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void injectMembers(SubactionsPanel object) {
        object.bus = busBinding.get();
        object.gaTracker = gaTrackerBinding.get();
        object.subactionsAdapterFactory = subactionsAdapterFactoryBinding.get();
        object.worker = workerBinding.get();
        object.locationHandler = locationHandlerBinding.get();
        // This runs last, so Panel's own injected fields, including any the subclass relies on,
        // are set after the subclass fields.
        supertypeBinding.injectMembers(object);
    }
}

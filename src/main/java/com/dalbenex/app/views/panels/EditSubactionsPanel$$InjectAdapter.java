/*
 * Fills the injected fields of an EditSubactionsPanel from dependency bindings. attach must run
 * first: it resolves the bus, action factory, analytics tracker and Panel members bindings through
 * the Linker. injectMembers then reads an instance from each type binding into the panel's fields.
 * Last, it hands the same object to the Panel binding, so the inherited settings handler is set
 * too.
 */
package com.dalbenex.app.views.panels;

import com.dalbenex.app.utils.ActionFactory;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class EditSubactionsPanel$$InjectAdapter extends Binding<EditSubactionsPanel> implements MembersInjector<EditSubactionsPanel> {
    private Binding<Bus> busBinding;
    private Binding<ActionFactory> actionFactoryBinding;
    private Binding<AnalyticsTracker> gaTrackerBinding;
    private Binding<Panel> panelBinding;

    public EditSubactionsPanel$$InjectAdapter() {
        super(null, "members/com.dalbenex.app.views.panels.EditSubactionsPanel", false, EditSubactionsPanel.class);
    }

    @Override
    public void attach(Linker linker) {
        this.busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", EditSubactionsPanel.class, getClass().getClassLoader());
        this.actionFactoryBinding = (Binding<ActionFactory>) linker.requestBinding("com.dalbenex.app.utils.ActionFactory", EditSubactionsPanel.class, getClass().getClassLoader());
        this.gaTrackerBinding = (Binding<AnalyticsTracker>) linker.requestBinding("com.dalbenex.app.utils.AnalyticsTracker", EditSubactionsPanel.class, getClass().getClassLoader());
        // Requested under the members key rather than a type key, so this binding fills Panel's
        // fields on an existing object instead of supplying a new instance.
        this.panelBinding = (Binding<Panel>) linker.requestBinding("members/com.dalbenex.app.views.panels.Panel", EditSubactionsPanel.class, getClass().getClassLoader(), false, true);
    }

    @Override // dagger.internal.Binding
    public void injectMembers(EditSubactionsPanel object) {
        object.bus = this.busBinding.get();
        object.actionFactory = this.actionFactoryBinding.get();
        object.gaTracker = this.gaTrackerBinding.get();
        // Runs after the panel's own fields are set, on the same object, so one call covers both
        // the subclass and the superclass.
        this.panelBinding.injectMembers(object);
    }
}

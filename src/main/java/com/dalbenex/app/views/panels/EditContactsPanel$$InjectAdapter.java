/*
 * Connects EditContactsPanel to Dagger's linker. attach resolves one binding per injected
 * dependency by key, and injectMembers copies each binding's instance into the panel. attach has
 * to run before injectMembers, since the binding fields are null until then.
 */
package com.dalbenex.app.views.panels;

import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.ActionStore;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

/**
 * Dagger members injector. It sets worker, actionStore, bus and gaTracker, and then runs the Panel
 * superclass injection.
 */
public final class EditContactsPanel$$InjectAdapter extends Binding<EditContactsPanel> implements MembersInjector<EditContactsPanel> {
  private Binding<Worker> workerBinding;
  private Binding<ActionStore> actionStoreBinding;
  private Binding<Bus> busBinding;
  private Binding<AnalyticsTracker> gaTrackerBinding;
  private Binding<Panel> panelBinding;

  public EditContactsPanel$$InjectAdapter() {
    // A null provide key means this binding never constructs the panel and only fills an existing
    // one; false marks it as not a singleton.
    super(null, "members/com.dalbenex.app.views.panels.EditContactsPanel", false, EditContactsPanel.class);
  }

  @Override
  public void attach(Linker linker) {
    workerBinding = (Binding<Worker>) linker.requestBinding("com.dalbenex.app.threading.Worker", EditContactsPanel.class, getClass().getClassLoader());
    actionStoreBinding = (Binding<ActionStore>) linker.requestBinding("com.dalbenex.app.utils.ActionStore", EditContactsPanel.class, getClass().getClassLoader());
    busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", EditContactsPanel.class, getClass().getClassLoader());
    gaTrackerBinding = (Binding<AnalyticsTracker>) linker.requestBinding("com.dalbenex.app.utils.AnalyticsTracker", EditContactsPanel.class, getClass().getClassLoader());
    // The Panel members key reuses the superclass's field injection rather than asking for a
    // provided instance.
    panelBinding = (Binding<Panel>) linker.requestBinding("members/com.dalbenex.app.views.panels.Panel", EditContactsPanel.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void injectMembers(EditContactsPanel object) {
    // Fields are assigned directly, so they must stay package-visible in EditContactsPanel.
    object.worker = workerBinding.get();
    object.actionStore = actionStoreBinding.get();
    object.bus = busBinding.get();
    object.gaTracker = gaTrackerBinding.get();
    panelBinding.injectMembers(object);
  }

}

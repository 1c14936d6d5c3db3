/*
 * Fills the injected fields of an EditContactSubactionsPanel through Dagger's linker. attach asks
 * the linker for one binding per dependency, and injectMembers then reads each binding and writes
 * the result straight into the panel's package-visible fields. attach has to run first, or every
 * binding field is still null. After its own six fields it passes the same panel to the Panel
 * members binding, so fields declared on the superclass are filled too.
 */
package com.dalbenex.app.views.panels;

import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.ActionFactory;
import com.dalbenex.app.utils.ActionStore;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.SubactionFactory;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class EditContactSubactionsPanel$$InjectAdapter extends Binding<EditContactSubactionsPanel> implements MembersInjector<EditContactSubactionsPanel> {
  private Binding<Worker> workerBinding;
  private Binding<ActionStore> actionStoreBinding;
  private Binding<Bus> busBinding;
  private Binding<SubactionFactory> subactionFactoryBinding;
  private Binding<ActionFactory> actionFactoryBinding;
  private Binding<AnalyticsTracker> gaTrackerBinding;
  private Binding<Panel> panelBinding;

  /**
   * The null provide key with a members key means this binding only fills fields of a panel built
   * elsewhere and never creates one; the false flag keeps it from being a singleton.
   */
  public EditContactSubactionsPanel$$InjectAdapter() {
    super(null, "members/com.dalbenex.app.views.panels.EditContactSubactionsPanel", false, EditContactSubactionsPanel.class);
  }

  @Override
  public void attach(Linker linker) {
    workerBinding = (Binding<Worker>) linker.requestBinding("com.dalbenex.app.threading.Worker", EditContactSubactionsPanel.class, getClass().getClassLoader());
    actionStoreBinding = (Binding<ActionStore>) linker.requestBinding("com.dalbenex.app.utils.ActionStore", EditContactSubactionsPanel.class, getClass().getClassLoader());
    busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", EditContactSubactionsPanel.class, getClass().getClassLoader());
    subactionFactoryBinding = (Binding<SubactionFactory>) linker.requestBinding("com.dalbenex.app.utils.SubactionFactory", EditContactSubactionsPanel.class, getClass().getClassLoader());
    actionFactoryBinding = (Binding<ActionFactory>) linker.requestBinding("com.dalbenex.app.utils.ActionFactory", EditContactSubactionsPanel.class, getClass().getClassLoader());
    gaTrackerBinding = (Binding<AnalyticsTracker>) linker.requestBinding("com.dalbenex.app.utils.AnalyticsTracker", EditContactSubactionsPanel.class, getClass().getClassLoader());
    // Panel is requested by its members key, not a provide key, because only its field injection
    // is reused, at the end of injectMembers.
    panelBinding = (Binding<Panel>) linker.requestBinding("members/com.dalbenex.app.views.panels.Panel", EditContactSubactionsPanel.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void injectMembers(EditContactSubactionsPanel object) {
    object.worker = workerBinding.get();
    object.actionStore = actionStoreBinding.get();
    object.bus = busBinding.get();
    object.subactionFactory = subactionFactoryBinding.get();
    object.actionFactory = actionFactoryBinding.get();
    object.gaTracker = gaTrackerBinding.get();
    panelBinding.injectMembers(object);
  }

}

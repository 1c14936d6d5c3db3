/*
 * Fills EditActionsPanel's five service fields. attach resolves a binding for each field type
 * (worker, action store, bus, analytics tracker, toast presenter) plus Panel's members binding.
 * injectMembers, valid only after attach, copies each binding's instance into the matching field
 * and then lets the Panel binding fill the inherited ones.
 */
package com.dalbenex.app.views.panels;

import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.ActionStore;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.ToastPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class EditActionsPanel$$InjectAdapter extends Binding<EditActionsPanel> implements MembersInjector<EditActionsPanel> {
  private Binding<Worker> workerBinding;
  private Binding<ActionStore> actionStoreBinding;
  private Binding<Bus> busBinding;
  private Binding<AnalyticsTracker> gaTrackerBinding;
  private Binding<ToastPresenter> toastHandlerBinding;
  private Binding<Panel> superBinding;

  public EditActionsPanel$$InjectAdapter() {
    // Keyed only by the members/ name, with no provide key and no singleton flag, so it fills
    // fields on an instance that already exists rather than creating one.
    super(null, "members/com.dalbenex.app.views.panels.EditActionsPanel", false, EditActionsPanel.class);
  }

  // Resolves the bindings of the injected fields and of the superclass members.
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    workerBinding = (Binding<Worker>) linker.requestBinding("com.dalbenex.app.threading.Worker", EditActionsPanel.class, getClass().getClassLoader());
    actionStoreBinding = (Binding<ActionStore>) linker.requestBinding("com.dalbenex.app.utils.ActionStore", EditActionsPanel.class, getClass().getClassLoader());
    busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", EditActionsPanel.class, getClass().getClassLoader());
    gaTrackerBinding = (Binding<AnalyticsTracker>) linker.requestBinding("com.dalbenex.app.utils.AnalyticsTracker", EditActionsPanel.class, getClass().getClassLoader());
    toastHandlerBinding = (Binding<ToastPresenter>) linker.requestBinding("com.dalbenex.app.utils.ToastPresenter", EditActionsPanel.class, getClass().getClassLoader());
    superBinding = (Binding<Panel>) linker.requestBinding("members/com.dalbenex.app.views.panels.Panel", EditActionsPanel.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void injectMembers(EditActionsPanel object) {
    object.worker = workerBinding.get();
    object.actionStore = actionStoreBinding.get();
    object.bus = busBinding.get();
    object.gaTracker = gaTrackerBinding.get();
    object.toastHandler = toastHandlerBinding.get();
    // Runs last, so the superclass fields are set on the same object after this class's own five.
    superBinding.injectMembers(object);
  }
}

package com.dalbenex.app.views.panels;

import com.c.a.Bus;
import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.CategoryHandler;
import com.dalbenex.app.utils.GATracker;
import com.dalbenex.app.utils.ToastHandler;

import dagger.MembersInjector;
import dagger.a.Binding;
import dagger.a.Linker;

public final class EditActionsPanel$$InjectAdapter extends Binding<EditActionsPanel> implements MembersInjector<EditActionsPanel> {
  private Binding<Worker> workerBinding;
  private Binding<CategoryHandler> categoryHandlerBinding;
  private Binding<Bus> busBinding;
  private Binding<GATracker> gaTrackerBinding;
  private Binding<ToastHandler> toastHandlerBinding;
  private Binding<Panel> superBinding;

  public EditActionsPanel$$InjectAdapter() {
    super(null, "members/com.dalbenex.app.views.panels.EditActionsPanel", false, EditActionsPanel.class);
  }

  // Resolves the bindings of the injected fields and of the superclass members.
  @Override
  @SuppressWarnings("unchecked")
  public void a(Linker linker) {
    workerBinding = (Binding<Worker>) linker.a("com.dalbenex.app.threading.Worker", EditActionsPanel.class, getClass().getClassLoader());
    categoryHandlerBinding = (Binding<CategoryHandler>) linker.a("com.dalbenex.app.utils.CategoryHandler", EditActionsPanel.class, getClass().getClassLoader());
    busBinding = (Binding<Bus>) linker.a("com.squareup.otto.Bus", EditActionsPanel.class, getClass().getClassLoader());
    gaTrackerBinding = (Binding<GATracker>) linker.a("com.dalbenex.app.utils.GATracker", EditActionsPanel.class, getClass().getClassLoader());
    toastHandlerBinding = (Binding<ToastHandler>) linker.a("com.dalbenex.app.utils.ToastHandler", EditActionsPanel.class, getClass().getClassLoader());
    superBinding = (Binding<Panel>) linker.a("members/com.dalbenex.app.views.panels.Panel", EditActionsPanel.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void a(EditActionsPanel object) {
    // All five panel fields are assigned before the Panel members are injected. The superclass
    // step sets none of this panel's @Inject fields.
    object.worker = workerBinding.b();
    object.manager = categoryHandlerBinding.b();
    object.bus = busBinding.b();
    object.gaTracker = gaTrackerBinding.b();
    object.toastHandler = toastHandlerBinding.b();
    superBinding.a(object);
  }
}

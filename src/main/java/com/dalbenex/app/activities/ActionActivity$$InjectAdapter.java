package com.dalbenex.app.activities;

import com.dalbenex.app.utils.SettingsHandler;
import com.squareup.otto.Bus;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class ActionActivity$$InjectAdapter extends Binding<ActionActivity> implements Provider<ActionActivity>, MembersInjector<ActionActivity> {
  private Binding<Bus> busAdapter;
  private Binding<SettingsHandler> settingsHandlerAdapter;

  public ActionActivity$$InjectAdapter() {
    super("com.dalbenex.app.activities.ActionActivity", "members/com.dalbenex.app.activities.ActionActivity", false, ActionActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    // The keys are fully qualified type names and must match the bindings the graph provides.
    busAdapter = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ActionActivity.class, getClass().getClassLoader());
    settingsHandlerAdapter = (Binding<SettingsHandler>) linker.requestBinding("com.dalbenex.app.utils.SettingsHandler", ActionActivity.class, getClass().getClassLoader());
  }

  @Override
  public void injectMembers(ActionActivity object) {
    // Writes package-private fields directly, so bus and settingsHandler cannot be made private.
    object.bus = busAdapter.get();
    object.settingsHandler = settingsHandlerAdapter.get();
  }

  @Override
  public ActionActivity get() {
    ActionActivity result = new ActionActivity();
    injectMembers(result);
    return result;
  }

}

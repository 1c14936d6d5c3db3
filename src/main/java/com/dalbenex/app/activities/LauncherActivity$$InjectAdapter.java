package com.dalbenex.app.activities;

import com.dalbenex.app.utils.SettingsHandler;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

/**
 * Injects settingsHandler into LauncherActivity. The string keys must match the SettingsHandler
 * binding and this class's name.
 */
public final class LauncherActivity$$InjectAdapter extends Binding<LauncherActivity> implements Provider<LauncherActivity>, MembersInjector<LauncherActivity> {
  private Binding<SettingsHandler> settingsHandlerAdapter;

  public LauncherActivity$$InjectAdapter() {
    super("com.dalbenex.app.activities.LauncherActivity", "members/com.dalbenex.app.activities.LauncherActivity", false, LauncherActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    settingsHandlerAdapter = (Binding<SettingsHandler>) linker.requestBinding("com.dalbenex.app.utils.SettingsHandler", LauncherActivity.class, getClass().getClassLoader());
  }

  @Override
  public void injectMembers(LauncherActivity object) {
    // This is a direct field write, so settingsHandler must stay non-private.
    object.settingsHandler = settingsHandlerAdapter.get();
  }

  @Override
  public LauncherActivity get() {
    LauncherActivity result = new LauncherActivity();
    injectMembers(result);
    return result;
  }

}

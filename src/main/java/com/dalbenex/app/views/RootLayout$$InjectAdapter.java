package com.dalbenex.app.views;

import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.SettingsHandler;

/**
 * Members injector for RootLayout. It writes gaTracker and settingsHandler directly, so those
 * fields cannot be private.
 */
public final class RootLayout$$InjectAdapter extends dagger.a.d implements dagger.b_2 {
  private dagger.a.d gaTrackerBinding;
  private dagger.a.d settingsHandlerBinding;

  public RootLayout$$InjectAdapter() {
    super(null, "members/com.dalbenex.app.views.RootLayout", false, RootLayout.class);
  }
  @Override
  public void a(dagger.a.o linker) {
    gaTrackerBinding = linker.a("com.dalbenex.app.utils.AnalyticsTracker", RootLayout.class, getClass().getClassLoader());
    settingsHandlerBinding = linker.a("com.dalbenex.app.utils.SettingsHandler", RootLayout.class, getClass().getClassLoader());
  }
  @Override
  public void a(Object object) {
    a((RootLayout) object);
  }
  public void a(RootLayout members) {
    members.gaTracker = (AnalyticsTracker) gaTrackerBinding.b();
    members.settingsHandler = (SettingsHandler) settingsHandlerBinding.b();
  }
}

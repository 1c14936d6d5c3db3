/*
 * Supplies RootLayout's analytics tracker and settings handler from a Dagger linker. attach
 * resolves one binding per type by its key string, and injectMembers later reads both bindings
 * into the view's package-private fields. attach must run before injectMembers, because the
 * binding fields stay null until then.
 */
package com.dalbenex.app.views;

import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.SettingsHandler;

public final class RootLayout$$InjectAdapter extends dagger.internal.Binding implements dagger.MembersInjector {
  private dagger.internal.Binding gaTrackerBinding;
  private dagger.internal.Binding settingsHandlerBinding;

  public RootLayout$$InjectAdapter() {
    super(null, "members/com.dalbenex.app.views.RootLayout", false, RootLayout.class);
  }
  @Override
  public void attach(dagger.internal.Linker linker) {
    gaTrackerBinding = linker.requestBinding("com.dalbenex.app.utils.AnalyticsTracker", RootLayout.class, getClass().getClassLoader());
    settingsHandlerBinding = linker.requestBinding("com.dalbenex.app.utils.SettingsHandler", RootLayout.class, getClass().getClassLoader());
  }
  @Override
  public void injectMembers(Object object) {
    // The unchecked cast throws ClassCastException for any object that is not a RootLayout.
    injectMembers((RootLayout) object);
  }
  public void injectMembers(RootLayout members) {
    members.gaTracker = (AnalyticsTracker) gaTrackerBinding.get();
    members.settingsHandler = (SettingsHandler) settingsHandlerBinding.get();
  }
}

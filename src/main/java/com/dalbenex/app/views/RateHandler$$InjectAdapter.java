/*
 * Dagger binding for RateHandler. attach asks the linker for five bindings by key; get builds a
 * RateHandler from the first four through its constructor; injectMembers then fills the one
 * field-injected dependency. attach must run before get or injectMembers, because both read the
 * binding fields it sets.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.view.WindowManager;

import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.SettingsHandler;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class RateHandler$$InjectAdapter extends Binding<RateHandler>
    implements MembersInjector<RateHandler>, Provider<RateHandler> {
  private Binding contextBinding;
  private Binding windowManagerBinding;
  private Binding busBinding;
  private Binding settingsBinding;
  private Binding gaTrackerBinding;

  @Override
  public void injectMembers(RateHandler object) {
    object.gaTracker = (AnalyticsTracker) this.gaTrackerBinding.get();
  }

  @Override
  public RateHandler get() {
    RateHandler result = new RateHandler((Context) this.contextBinding.get(), (WindowManager) this.windowManagerBinding.get(), (Bus) this.busBinding.get(), (SettingsHandler) this.settingsBinding.get());
    // Field injection happens after construction, so gaTracker is still null while the RateHandler
    // constructor runs.
    injectMembers(result);
    return result;
  }

  public RateHandler$$InjectAdapter() {
    // The provide key and members key both name the class. The true flag marks the binding as a
    // singleton, matching @Singleton on RateHandler.
    super("com.dalbenex.app.views.RateHandler", "members/com.dalbenex.app.views.RateHandler", true, RateHandler.class);
  }

  @Override
  public void attach(Linker linker) {
    // This key carries the ForStyle qualifier, so only a Context bound under that qualifier
    // satisfies it, not a plain Context.
    this.contextBinding = linker.requestBinding("@com.dalbenex.app.inject.ForStyle()/android.content.Context", RateHandler.class, getClass().getClassLoader());
    this.windowManagerBinding = linker.requestBinding("android.view.WindowManager", RateHandler.class, getClass().getClassLoader());
    this.busBinding = linker.requestBinding("com.squareup.otto.Bus", RateHandler.class, getClass().getClassLoader());
    this.settingsBinding = linker.requestBinding("com.dalbenex.app.utils.SettingsHandler", RateHandler.class, getClass().getClassLoader());
    this.gaTrackerBinding = linker.requestBinding("com.dalbenex.app.utils.AnalyticsTracker", RateHandler.class, getClass().getClassLoader());
  }
}

/*
 * Builds WidgetHandler instances for the Dagger 1 object graph. attach asks the Linker for one
 * binding per constructor parameter, keyed by type name. newInstance reads each binding and passes
 * the values to the constructor in parameter order, and get simply delegates to it. attach must
 * run before get or newInstance, because every binding field stays null until then.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.view.WindowManager;

import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.ActionStore;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.NotificationsController;
import com.dalbenex.app.utils.SettingsHandler;
import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * Binding that creates WidgetHandler instances from their dependencies.
 */
public final class WidgetHandler$$InjectAdapter extends Binding
  implements Provider
{
  /**
   * There is one binding per WidgetHandler constructor parameter, and attach fills each of them.
   * Field names follow the constructor's parameter names, so categoryHandlerBinding holds the
   * ActionStore.
   */
  private Binding contextBinding;
  private Binding gaTrackerBinding;
  private Binding notificationsBinding;
  private Binding windowManagerBinding;
  private Binding busBinding;
  private Binding settingsBinding;
  private Binding categoryHandlerBinding;
  private Binding workerBinding;

  @Override
  public Object get()
  {
    return newInstance();
  }

  public WidgetHandler$$InjectAdapter()
  {
    // The arguments are the provide key, the members-injection key, true to mark the binding as a
    // singleton, and the class that requires it.
    super("com.dalbenex.app.views.WidgetHandler", "members/com.dalbenex.app.views.WidgetHandler", true, WidgetHandler.class);
  }

  @Override
  public void attach(Linker linker)
  {
    // The Context key carries the ForStyle qualifier, so it resolves to that qualified Context
    // binding and not to an unqualified one.
    this.contextBinding = linker.requestBinding("@com.dalbenex.app.inject.ForStyle()/android.content.Context", WidgetHandler.class, getClass().getClassLoader());
    this.gaTrackerBinding = linker.requestBinding("com.dalbenex.app.utils.AnalyticsTracker", WidgetHandler.class, getClass().getClassLoader());
    this.notificationsBinding = linker.requestBinding("com.dalbenex.app.utils.NotificationsController", WidgetHandler.class, getClass().getClassLoader());
    this.windowManagerBinding = linker.requestBinding("android.view.WindowManager", WidgetHandler.class, getClass().getClassLoader());
    this.busBinding = linker.requestBinding("com.squareup.otto.Bus", WidgetHandler.class, getClass().getClassLoader());
    this.settingsBinding = linker.requestBinding("com.dalbenex.app.utils.SettingsHandler", WidgetHandler.class, getClass().getClassLoader());
    this.categoryHandlerBinding = linker.requestBinding("com.dalbenex.app.utils.ActionStore", WidgetHandler.class, getClass().getClassLoader());
    this.workerBinding = linker.requestBinding("com.dalbenex.app.threading.Worker", WidgetHandler.class, getClass().getClassLoader());
  }

  public WidgetHandler newInstance()
  {
    // The casts and the argument order must match the WidgetHandler constructor exactly, or the
    // call fails at runtime.
    return new WidgetHandler((Context)this.contextBinding.get(), (AnalyticsTracker)this.gaTrackerBinding.get(), (NotificationsController)this.notificationsBinding.get(), (WindowManager)this.windowManagerBinding.get(), (Bus)this.busBinding.get(), (SettingsHandler)this.settingsBinding.get(), (ActionStore)this.categoryHandlerBinding.get(), (Worker)this.workerBinding.get());
  }
}

/*
 * Dagger binding that builds BubbleManager. attach asks the Linker for the four constructor
 * dependencies by string key and keeps them in fields. get then calls each one's get to construct
 * a new BubbleManager.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.view.WindowManager;

import com.dalbenex.app.utils.NotificationsController;
import com.dalbenex.app.utils.SettingsHandler;

public final class BubbleManager$$InjectAdapter extends dagger.internal.Binding
        implements javax.inject.Provider {
  private dagger.internal.Binding context;
  private dagger.internal.Binding windowManager;
  private dagger.internal.Binding notificationHandler;
  private dagger.internal.Binding settingsHandler;


  public BubbleManager$$InjectAdapter() {
    // The third argument marks the binding as a singleton, so the graph scopes it to one
    // BubbleManager rather than building one per injection.
    super("com.dalbenex.app.views.BubbleManager", "members/com.dalbenex.app.views.BubbleManager", true, BubbleManager.class);
  }

  @Override public void attach(dagger.internal.Linker linker) {
    // The Context binding is looked up under the ForApplication qualifier, not the plain Context
    // key.
    context = linker.requestBinding("@com.dalbenex.app.inject.ForApplication()/android.content.Context", BubbleManager.class,
        getClass().getClassLoader());
    // These three keys are plain class names with no qualifier, so each must match a provider
    // bound under exactly that type.
    windowManager = linker.requestBinding("android.view.WindowManager", BubbleManager.class,
        getClass().getClassLoader());
    notificationHandler = linker.requestBinding("com.dalbenex.app.utils.NotificationsController", BubbleManager.class,
        getClass().getClassLoader());
    settingsHandler = linker.requestBinding("com.dalbenex.app.utils.SettingsHandler", BubbleManager.class,
        getClass().getClassLoader());
  }

  /**
   * Reads the fields filled in attach(), so attach() must run first or the lookups are null.
   * Argument order must match the BubbleManager constructor.
   */
  @Override public BubbleManager get() {
    return new BubbleManager((Context) context.get(), (WindowManager) windowManager.get(),
        (NotificationsController) notificationHandler.get(),
        (SettingsHandler) settingsHandler.get());
  }
}

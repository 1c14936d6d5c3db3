package com.dalbenex.app.views;

import android.content.Context;
import android.view.WindowManager;

import com.dalbenex.app.utils.NotificationsController;
import com.dalbenex.app.utils.SettingsHandler;

public final class BubbleManager$$InjectAdapter extends dagger.a.d
        implements javax.inject.a_2 {
  private dagger.a.d context;
  private dagger.a.d windowManager;
  private dagger.a.d notificationHandler;
  private dagger.a.d settingsHandler;


  public BubbleManager$$InjectAdapter() {
    super("com.dalbenex.app.views.BubbleManager", "members/com.dalbenex.app.views.BubbleManager", true, BubbleManager.class);
  }

  @Override public void a(dagger.a.o linker) {
    // The Context binding is looked up under the ForApplication qualifier, not the plain Context
    // key.
    context = linker.a("@com.dalbenex.app.inject.ForApplication()/android.content.Context", BubbleManager.class,
        getClass().getClassLoader());
    windowManager = linker.a("android.view.WindowManager", BubbleManager.class,
        getClass().getClassLoader());
    notificationHandler = linker.a("com.dalbenex.app.utils.NotificationsController", BubbleManager.class,
        getClass().getClassLoader());
    settingsHandler = linker.a("com.dalbenex.app.utils.SettingsHandler", BubbleManager.class,
        getClass().getClassLoader());
  }

  /**
   * Reads the fields filled in a(), so a() must run first or the lookups are null. Argument order
   * must match the BubbleManager constructor.
   */
  @Override public BubbleManager b() {
    return new BubbleManager((Context) context.b(), (WindowManager) windowManager.b(),
        (NotificationsController) notificationHandler.b(),
        (SettingsHandler) settingsHandler.b());
  }
}

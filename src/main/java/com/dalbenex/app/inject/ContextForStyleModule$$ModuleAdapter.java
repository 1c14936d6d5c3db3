/*
 * Describes ContextForStyleModule to the object graph. It lists the classes this module may
 * inject, declares no included modules or static injections, and contributes one binding: the
 * ForStyle Context, backed by the module instance it is given.
 */
package com.dalbenex.app.inject;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class ContextForStyleModule$$ModuleAdapter extends ModuleAdapter {
  /**
   * Each entry is "members/" plus a class name: one service and two panels.
   */
  private static final String[] INJECTS = { "members/com.dalbenex.app.services.WidgetService", "members/com.dalbenex.app.views.panels.MainPanel", "members/com.dalbenex.app.views.panels.SubactionsPanel", };
  private static final Class<?>[] INCLUDES = {};
  private static final Class<?>[] STATIC_INJECTIONS = {};

  public ContextForStyleModule$$ModuleAdapter() {
    super(ContextForStyleModule.class, INJECTS, INCLUDES, false, STATIC_INJECTIONS, false, true);
  }

  @Override public void getBindings(BindingsGroup bindings, Object cm) {
    ContextForStyleModule module = (ContextForStyleModule) cm;
    // cm is the module instance the graph was extended with. Because each base activity or service
    // builds its own module, each gets back its own context.
    bindings.contributeProvidesBinding("@com.dalbenex.app.inject.ForStyle()/android.content.Context", new ContextForStyleBinding(module));
  }
}

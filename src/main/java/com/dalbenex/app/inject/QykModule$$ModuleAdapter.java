/*
 * Describes QykModule to the object graph: the classes it may inject and, in getBindings, one
 * provider binding per provided key. Every binding is built around the same module instance. Keys
 * combine an optional qualifier with the full type. That lets the four named LinkedHashMap keys
 * and the four named List of Integer keys stay distinct even though they share types.
 */
package com.dalbenex.app.inject;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class QykModule$$ModuleAdapter extends ModuleAdapter {
  /**
   * Each entry is "members/" followed by a fully qualified class name whose injected fields this
   * graph can fill.
   */
  private static final String[] INJECTS = {
    "members/com.dalbenex.app.activities.LauncherActivity",
    "members/com.dalbenex.app.activities.ActionActivity",
    "members/com.dalbenex.app.views.RootLayout",
    "members/com.dalbenex.app.views.panels.Panel",
    "members/com.dalbenex.app.views.panels.EditActionsPanel",
    "members/com.dalbenex.app.views.panels.EditContactsPanel",
    "members/com.dalbenex.app.views.panels.EditSubactionsPanel",
    "members/com.dalbenex.app.views.panels.EditContactSubactionsPanel",
    "members/com.dalbenex.app.views.panels.SearchPanel",
    "members/com.dalbenex.app.utils.LocationHandler",
    "members/com.dalbenex.app.views.panels.SettingsPanel",
    "members/com.dalbenex.app.views.panels.ColorPickerPanel",
    "members/com.dalbenex.app.views.panels.ScannerPanel",
    "members/com.dalbenex.app.activities.TutorialActivity",
    // plus() links this graph first, so the bubble singleton lives here and every child graph
    // (TutorialActivity's, WidgetService's) gets the same one rather than a singleton of its own.
    "members/com.dalbenex.app.views.BubbleManager",
  };
  private static final Class<?>[] INCLUDES = {};
  private static final Class<?>[] STATIC_INJECTIONS = {};

  public QykModule$$ModuleAdapter() {
    super(QykModule.class, INJECTS, INCLUDES, false, STATIC_INJECTIONS, true, true);
  }

  /**
   * cm is the one QykModule the graph was built with, so every binding calls back into the same
   * object and its stored application context.
   */
  @Override public void getBindings(BindingsGroup bindings, Object cm) {
    QykModule module = (QykModule) cm;
    // The clipboard, quick and search-subaction bindings request this key in attach to get the
    // context they pass to the module.
    bindings.contributeProvidesBinding("@com.dalbenex.app.inject.ForApplication()/android.content.Context", new ApplicationContextProvider(module));
    bindings.contributeProvidesBinding("android.net.wifi.WifiManager", new WifiManagerProvider(module));
    bindings.contributeProvidesBinding("android.view.WindowManager", new WindowManagerProvider(module));
    bindings.contributeProvidesBinding("com.squareup.otto.Bus", new BusProvider(module));
    // The quick, social, tool and clipboard maps differ only in the @Named value inside the key. A
    // typo here would leave a key with no binding.
    bindings.contributeProvidesBinding("@javax.inject.Named(value=quick)/java.util.LinkedHashMap<java.lang.Integer, com.dalbenex.app.data.actions.BaseAction>", new QuickActionsBinding(module));
    bindings.contributeProvidesBinding("@javax.inject.Named(value=social)/java.util.LinkedHashMap<java.lang.Integer, com.dalbenex.app.data.actions.BaseAction>", new AllSocialActionsProvider(module));
    bindings.contributeProvidesBinding("@javax.inject.Named(value=tool)/java.util.LinkedHashMap<java.lang.Integer, com.dalbenex.app.data.actions.BaseAction>", new AllToolActionsProvider(module));
    bindings.contributeProvidesBinding("@javax.inject.Named(value=clipboard)/java.util.LinkedHashMap<java.lang.Integer, com.dalbenex.app.data.actions.BaseAction>", new ClipboardActionsBinding(module));
    // The default id lists use the same four qualifiers on List of Integer, so each registry pairs
    // with its defaults by name.
    bindings.contributeProvidesBinding("@javax.inject.Named(value=quick)/java.util.List<java.lang.Integer>", new DefaultQuickActionsProvider(module));
    bindings.contributeProvidesBinding("@javax.inject.Named(value=social)/java.util.List<java.lang.Integer>", new DefaultSocialActionsProvider(module));
    bindings.contributeProvidesBinding("@javax.inject.Named(value=tool)/java.util.List<java.lang.Integer>", new DefaultToolActionProvider(module));
    bindings.contributeProvidesBinding("@javax.inject.Named(value=clipboard)/java.util.List<java.lang.Integer>", new DefaultClipboardActionsProvider(module));
    // This list key has no qualifier, only the parameterised type.
    bindings.contributeProvidesBinding("java.util.List<com.dalbenex.app.data.actions.quick.search.SearchSubaction>", new SearchSubactionsBinding(module));
    bindings.contributeProvidesBinding("com.dalbenex.app.tape.payload.TaskQueue", new UsageStatsTaskQueueProvider(module));
  }
}

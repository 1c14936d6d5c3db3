package com.dalbenex.app.views.panels;

import com.dalbenex.app.utils.AnalyticsTracker;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

/**
 * A {@code Binding} that injects the members of {@code com.dalbenex.app.views.panels.SettingsPanel}.
 */
public final class SettingsPanel$$InjectAdapter extends Binding<SettingsPanel>
    implements MembersInjector<SettingsPanel> {
  /**
   * These stay null until attach has run, so injectMembers must only be called after linking.
   */
  private Binding<Bus> busAdapter;
  private Binding<AnalyticsTracker> gaTrackerAdapter;
  private Binding<Panel> panelAdapter;

  public SettingsPanel$$InjectAdapter() {
    super(null, "members/com.dalbenex.app.views.panels.SettingsPanel", false, SettingsPanel.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    busAdapter = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", SettingsPanel.class,
        getClass().getClassLoader());
    gaTrackerAdapter = (Binding<AnalyticsTracker>) linker.requestBinding("com.dalbenex.app.utils.AnalyticsTracker", SettingsPanel.class,
        getClass().getClassLoader());
    // Requests Panel's members binding so the fields declared in the superclass are injected as
    // well.
    panelAdapter = (Binding<Panel>) linker.requestBinding("members/com.dalbenex.app.views.panels.Panel", SettingsPanel.class,
        getClass().getClassLoader(), false, true);
  }

  /**
   * Injects the {@code @Inject} member fields, along with any dependencies
   * of superclass fields.
   */
  @Override
  public void injectMembers(SettingsPanel object) {
    object.bus = busAdapter.get();
    object.gaTracker = gaTrackerAdapter.get();
    // The superclass fields are injected after this class's own fields.
    panelAdapter.injectMembers(object);
  }
}

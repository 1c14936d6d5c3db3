/*
 * Forwards checked-state changes of the light theme switch to SettingsPanel.onLightThemeChanged;
 * Android also fires this when code calls setChecked, not only on user taps.
 */
package com.dalbenex.app.views.panels;

import android.widget.CompoundButton;

final class SettingsLightThemeListener implements CompoundButton.OnCheckedChangeListener {
  private final SettingsPanel panel;

  private SettingsLightThemeListener(SettingsPanel panel) {
    this.panel = panel;
  }

  public static CompoundButton.OnCheckedChangeListener create(SettingsPanel panel) {
    return new SettingsLightThemeListener(panel);
  }

  @Override public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    panel.onLightThemeChanged(compoundButton, isChecked);
  }
}

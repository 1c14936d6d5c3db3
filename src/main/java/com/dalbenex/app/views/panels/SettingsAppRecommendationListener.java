/*
 * Forwards checked-state changes of the app recommendation switch to
 * SettingsPanel.onAppRecommendationChanged; Android also fires this when code calls setChecked,
 * not only on user taps.
 */
package com.dalbenex.app.views.panels;

import android.widget.CompoundButton;

final class SettingsAppRecommendationListener implements CompoundButton.OnCheckedChangeListener {
  private final SettingsPanel panel;

  private SettingsAppRecommendationListener(SettingsPanel panel) {
    this.panel = panel;
  }

  public static CompoundButton.OnCheckedChangeListener create(SettingsPanel panel) {
    return new SettingsAppRecommendationListener(panel);
  }

  @Override public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    panel.onAppRecommendationChanged(compoundButton, isChecked);
  }
}

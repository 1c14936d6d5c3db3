/*
 * Forwards checked-state changes of the notification alerts switch to
 * SettingsPanel.onNotificationAlertsChanged; Android also fires this when code calls setChecked,
 * not only on user taps.
 */
package com.dalbenex.app.views.panels;

import android.widget.CompoundButton;

final class SettingsNotificationAlertsListener implements CompoundButton.OnCheckedChangeListener {
  private final SettingsPanel panel;

  private SettingsNotificationAlertsListener(SettingsPanel panel) {
    this.panel = panel;
  }

  public static CompoundButton.OnCheckedChangeListener create(SettingsPanel panel) {
    return new SettingsNotificationAlertsListener(panel);
  }

  @Override public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    panel.onNotificationAlertsChanged(compoundButton, isChecked);
  }
}

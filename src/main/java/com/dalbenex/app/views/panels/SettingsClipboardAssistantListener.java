/*
 * Forwards checked-state changes of the clipboard assistant switch to
 * SettingsPanel.onClipboardAssistantChanged; Android also fires this when code calls setChecked,
 * not only on user taps.
 */
package com.dalbenex.app.views.panels;

import android.widget.CompoundButton;

final class SettingsClipboardAssistantListener implements CompoundButton.OnCheckedChangeListener {
  private final SettingsPanel panel;

  private SettingsClipboardAssistantListener(SettingsPanel panel) {
    this.panel = panel;
  }

  public static CompoundButton.OnCheckedChangeListener create(SettingsPanel panel) {
    return new SettingsClipboardAssistantListener(panel);
  }

  @Override public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    panel.onClipboardAssistantChanged(compoundButton, isChecked);
  }
}

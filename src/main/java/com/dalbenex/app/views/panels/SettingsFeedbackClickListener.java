/*
 * Forwards a tap on the settings panel's give-feedback control to
 * SettingsPanel.onGiveFeedbackClick. Taps made while the Butter Knife debouncing base is disabled
 * are dropped.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsFeedbackClickListener extends DebouncingOnClickListener {
  final SettingsPanel$$ViewInjector injector;
  final SettingsPanel target;

  SettingsFeedbackClickListener(SettingsPanel$$ViewInjector injector, SettingsPanel target) {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onGiveFeedbackClick(view);
  }
}

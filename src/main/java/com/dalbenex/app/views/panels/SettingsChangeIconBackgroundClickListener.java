/*
 * Forwards debounced taps on the change-icon-background control to
 * SettingsPanel.onChangeIconBackgroundClick, and the base class drops repeat taps that come too
 * fast.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsChangeIconBackgroundClickListener extends DebouncingOnClickListener {
  final SettingsPanel$$ViewInjector injector;
  final SettingsPanel panel;
  SettingsChangeIconBackgroundClickListener(SettingsPanel$$ViewInjector injector, SettingsPanel panel) {
    this.injector = injector;
    this.panel = panel;
  }
  @Override public void doClick(View view) {
    panel.onChangeIconBackgroundClick(view);
  }
}

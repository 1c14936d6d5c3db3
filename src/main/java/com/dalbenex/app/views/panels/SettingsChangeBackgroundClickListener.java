/*
 * Forwards debounced taps on the change-background control to
 * SettingsPanel.onChangeBackgroundClick, and the base class drops repeat taps that come too fast.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsChangeBackgroundClickListener extends DebouncingOnClickListener {
  final SettingsPanel$$ViewInjector injector;
  final SettingsPanel panel;
  SettingsChangeBackgroundClickListener(SettingsPanel$$ViewInjector injector, SettingsPanel panel) {
    this.injector = injector;
    this.panel = panel;
  }
  @Override public void doClick(View view) {
    panel.onChangeBackgroundClick(view);
  }
}

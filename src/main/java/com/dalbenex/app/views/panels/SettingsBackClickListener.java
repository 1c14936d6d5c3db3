/*
 * Sends debounced taps on the settings header back button to
 * SettingsPanel.onHeaderBackButtonClick, passing the tapped view unchanged to the handler.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsBackClickListener extends DebouncingOnClickListener {
  final SettingsPanel$$ViewInjector injector;
  final SettingsPanel panel;
  SettingsBackClickListener(SettingsPanel$$ViewInjector injector, SettingsPanel panel) {
    this.injector = injector;
    this.panel = panel;
  }
  @Override public void doClick(View view) {
    panel.onHeaderBackButtonClick(view);
  }
}

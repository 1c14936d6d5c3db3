/*
 * Forwards debounced taps on the icon color control to SettingsPanel.onIconColorClick, passing
 * along the view that was tapped.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsIconColorClickListener extends DebouncingOnClickListener {
  final SettingsPanel$$ViewInjector injector;
  final SettingsPanel panel;
  SettingsIconColorClickListener(SettingsPanel$$ViewInjector injector, SettingsPanel panel) {
    this.injector = injector;
    this.panel = panel;
  }
  @Override public void doClick(View view) {
    panel.onIconColorClick(view);
  }
}

/*
 * Forwards debounced taps on the remove-icon control to SettingsPanel.onRemoveIcon, passing along
 * the view that was tapped.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsRemoveIconClickListener extends DebouncingOnClickListener {
  final SettingsPanel$$ViewInjector injector;
  final SettingsPanel panel;
  SettingsRemoveIconClickListener(SettingsPanel$$ViewInjector injector, SettingsPanel panel) {
    this.injector = injector;
    this.panel = panel;
  }
  @Override public void doClick(View view) {
    panel.onRemoveIcon(view);
  }
}

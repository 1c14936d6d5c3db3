/*
 * Forwards debounced taps on the settings button to MainPanel.onSettingsButtonClick; unlike the
 * back button listeners, it does not pass the tapped view on.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainPanelSettingsClickListener extends DebouncingOnClickListener {
  final MainPanel$$ViewInjector injector;
  final MainPanel panel;
  MainPanelSettingsClickListener(MainPanel$$ViewInjector injector, MainPanel panel) {
    this.injector = injector;
    this.panel = panel;
  }
  @Override public void doClick(View view) {
    panel.onSettingsButtonClick();
  }
}

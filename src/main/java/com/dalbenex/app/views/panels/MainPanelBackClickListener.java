/*
 * Sends debounced taps on the main panel's back button to MainPanel.onBackButtonClick, passing the
 * tapped view through unchanged to the handler.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainPanelBackClickListener extends DebouncingOnClickListener {
  final MainPanel$$ViewInjector injector;
  final MainPanel panel;
  MainPanelBackClickListener(MainPanel$$ViewInjector injector, MainPanel panel) {
    this.injector = injector;
    this.panel = panel;
  }
  @Override public void doClick(View view) {
    panel.onBackButtonClick(view);
  }
}

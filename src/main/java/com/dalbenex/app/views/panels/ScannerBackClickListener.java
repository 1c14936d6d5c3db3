/*
 * Sends debounced taps on the scanner panel's header back button to
 * ScannerPanel.onHeaderBackButtonClick, passing along the view that was tapped.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScannerBackClickListener extends DebouncingOnClickListener {
  final ScannerPanel$$ViewInjector injector;
  final ScannerPanel panel;
  ScannerBackClickListener(ScannerPanel$$ViewInjector injector, ScannerPanel panel) {
    this.injector = injector;
    this.panel = panel;
  }
  @Override public void doClick(View view) {
    panel.onHeaderBackButtonClick(view);
  }
}

package com.dalbenex.app.views.panels;

import android.support.v4.view.dl;

/**
 * Only the three-argument a(...) acts, hiding the keyboard on every call. The other callbacks do
 * nothing.
 */
class SearchPanelPageChangeListener implements dl {
  final SearchPanel panel;
  SearchPanelPageChangeListener(SearchPanel panel) {
    this.panel = panel;
  }
  @Override public void a(int position) {}
  @Override public void a(int position, float positionOffset, int positionOffsetPixels) {
    panel.hideKeyboard();
  }
  @Override public void b(int position) {}
}

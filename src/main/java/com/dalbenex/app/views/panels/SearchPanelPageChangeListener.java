package com.dalbenex.app.views.panels;

import android.support.v4.view.ViewPager;

/**
 * Only onPageScrolled(...) acts, hiding the keyboard on every call. The other callbacks do
 * nothing.
 */
class SearchPanelPageChangeListener implements ViewPager.OnPageChangeListener {
  final SearchPanel panel;
  SearchPanelPageChangeListener(SearchPanel panel) {
    this.panel = panel;
  }
  @Override public void onPageSelected(int position) {}
  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    panel.hideKeyboard();
  }
  @Override public void onPageScrollStateChanged(int position) {}
}

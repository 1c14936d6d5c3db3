/*
 * Sends debounced taps on the search panel's header back button to
 * SearchPanel.onHeaderBackButtonClick, passing along the view that was tapped.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchBackClickListener extends DebouncingOnClickListener {
  final SearchPanel$$ViewInjector injector;
  final SearchPanel panel;
  SearchBackClickListener(SearchPanel$$ViewInjector injector, SearchPanel panel) {
    this.injector = injector;
    this.panel = panel;
  }
  @Override public void doClick(View view) {
    panel.onHeaderBackButtonClick(view);
  }
}

/*
 * On every text change, including deletions down to empty, posts a SearchQueryEvent on the panel's
 * bus that carries the search box's whole current text.
 */
package com.dalbenex.app.views.panels;

import com.dalbenex.app.events.SearchQueryEvent;
import com.dalbenex.app.utils.listeners.SimpleTextWatcher;

class SearchBoxTextWatcher extends SimpleTextWatcher {
  final SearchPanel panel;
  SearchBoxTextWatcher(SearchPanel panel) {
    this.panel = panel;
  }
  @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    panel.bus.post(new SearchQueryEvent(String.valueOf(panel.searchBox.getText())));
  }
}

/*
 * Keeps EditContactsPanel's searchQuery in step with the search box on every text change and, once
 * the panel has an adapter, re-filters it with that query.
 */
package com.dalbenex.app.views.panels;

import com.dalbenex.app.utils.listeners.SimpleTextWatcher;

import java.util.Locale;

class EditContactsSearchTextWatcher extends SimpleTextWatcher {
  final EditContactsPanel panel;

  EditContactsSearchTextWatcher(EditContactsPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    // Reads searchBox itself rather than the text argument, lower-cased in the default locale. The
    // query is stored even while adapter is null.
    this.panel.searchQuery = panel.searchBox.getText().toString().toLowerCase(Locale.getDefault());
    if (this.panel.adapter != null) {
      // Filter.filter works asynchronously, so the list changes after this returns.
      this.panel.adapter.getFilter().filter(this.panel.searchQuery);
    }
  }
}

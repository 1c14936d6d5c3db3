/*
 * Passes editor actions from the search field, such as the keyboard's action key, to
 * SearchPanel.onSearchAction; returning true tells the TextView the action was consumed, which
 * stops default handling.
 */
package com.dalbenex.app.views.panels;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchPanelEditorActionListener implements TextView.OnEditorActionListener {
  private final SearchPanel panel;

  private SearchPanelEditorActionListener(SearchPanel panel) {
    this.panel = panel;
  }

  public static TextView.OnEditorActionListener create(SearchPanel panel) {
    return new SearchPanelEditorActionListener(panel);
  }

  @Override public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    return panel.onSearchAction(textView, actionId, keyEvent);
  }
}

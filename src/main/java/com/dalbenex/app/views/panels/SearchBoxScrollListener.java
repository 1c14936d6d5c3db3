package com.dalbenex.app.views.panels;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.InputMethodManager;

class SearchBoxScrollListener extends RecyclerView.OnScrollListener {
  final EditContactsPanel panel;

  SearchBoxScrollListener(EditContactsPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int state) {
    super.onScrollStateChanged(recyclerView, state);
    // Any state other than idle hides the soft keyboard for the search box.
    if (state != RecyclerView.SCROLL_STATE_IDLE) {
      ((InputMethodManager) this.panel.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.panel.searchBox.getWindowToken(), 0);
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // Slide the search box with the list, between fully shown and fully hidden.
    int translation = ((int) this.panel.searchBoxContainer.getTranslationY()) - dy;
    // Clamped to between -headerHeight and 0. With headerHeight 100, translation -40 and dy 200
    // give -240, which is held at -100.
    if (translation > 0) {
      translation = 0;
    } else if (translation < (-this.panel.headerHeight)) {
      translation = -this.panel.headerHeight;
    }
    this.panel.searchBoxContainer.setTranslationY(translation);
  }
}

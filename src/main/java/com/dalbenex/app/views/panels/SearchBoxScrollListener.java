package com.dalbenex.app.views.panels;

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
    // Any state other than 0 hides the soft keyboard for the search box.
    if (state != 0) {
      ((InputMethodManager) this.panel.getContext().getSystemService("input_method")).hideSoftInputFromWindow(this.panel.searchBox.getWindowToken(), 0);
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

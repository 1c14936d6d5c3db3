package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes taps on the subactions editor's header back button to
 * EditSubactionsPanel.onHeaderBackButtonClick with the tapped view. Repeat taps made while the
 * debouncing base is disabled are dropped.
 */
class EditSubactionsBackClickListener extends DebouncingOnClickListener {
  final EditSubactionsPanel$$ViewInjector injector;
  final EditSubactionsPanel target;

  EditSubactionsBackClickListener(EditSubactionsPanel$$ViewInjector injector, EditSubactionsPanel target) {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onHeaderBackButtonClick(view);
  }
}

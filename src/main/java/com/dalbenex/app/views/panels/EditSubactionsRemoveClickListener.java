package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a tap on the subactions editor's remove button to EditSubactionsPanel.onRemoveButtonClick
 * with the tapped view. The Butter Knife debouncing base drops taps made while it is disabled.
 */
class EditSubactionsRemoveClickListener extends DebouncingOnClickListener {
  final EditSubactionsPanel$$ViewInjector injector;
  final EditSubactionsPanel target;

  EditSubactionsRemoveClickListener(EditSubactionsPanel$$ViewInjector injector, EditSubactionsPanel target) {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onRemoveButtonClick(view);
  }
}

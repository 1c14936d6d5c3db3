/*
 * Forwards a tap on the remove button to EditContactSubactionsPanel.onRemoveButtonClick with the
 * tapped view. A second tap that arrives while the Butter Knife debouncing base is still disabled
 * never reaches the panel.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditContactSubactionsRemoveClickListener extends DebouncingOnClickListener {
  final EditContactSubactionsPanel$$ViewInjector injector;
  final EditContactSubactionsPanel target;

  EditContactSubactionsRemoveClickListener(EditContactSubactionsPanel$$ViewInjector injector, EditContactSubactionsPanel target) {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onRemoveButtonClick(view);
  }
}

/*
 * Forwards a tap on the contact subactions panel's header back button to the target's
 * onHeaderBackButtonClick with the tapped view unchanged. The Butter Knife debouncing base drops
 * repeat taps made while it is disabled.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditContactSubactionsBackClickListener extends DebouncingOnClickListener {
  final EditContactSubactionsPanel$$ViewInjector injector;
  final EditContactSubactionsPanel target;

  EditContactSubactionsBackClickListener(EditContactSubactionsPanel$$ViewInjector injector, EditContactSubactionsPanel target) {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onHeaderBackButtonClick(view);
  }
}

/*
 * Sends taps on the actions editor's header back button to
 * EditActionsPanel.onHeaderBackButtonClick with the tapped view. Taps that arrive while the Butter
 * Knife debouncing base is disabled are dropped.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditActionsBackClickListener extends DebouncingOnClickListener {
  final EditActionsPanel$$ViewInjector injector;
  final EditActionsPanel target;

  EditActionsBackClickListener(EditActionsPanel$$ViewInjector injector, EditActionsPanel target) {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onHeaderBackButtonClick(view);
  }
}

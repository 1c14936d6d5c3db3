/*
 * Routes taps on the contacts editor's header back button to
 * EditContactsPanel.onHeaderBackButtonClick. The Butter Knife debouncing base ignores repeat taps
 * until it re-enables itself.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditContactsBackClickListener extends DebouncingOnClickListener {
  final EditContactsPanel$$ViewInjector injector;
  final EditContactsPanel target;

  EditContactsBackClickListener(EditContactsPanel$$ViewInjector injector, EditContactsPanel target) {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onHeaderBackButtonClick(view);
  }
}

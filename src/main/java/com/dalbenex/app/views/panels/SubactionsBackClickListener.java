package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a header back tap to the panel after the base class has filtered out rapid repeats.
 */
class SubactionsBackClickListener extends DebouncingOnClickListener {
  final SubactionsPanel$$ViewInjector injector;
  final SubactionsPanel target;

  SubactionsBackClickListener(SubactionsPanel$$ViewInjector injector, SubactionsPanel target) {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onHeaderBackButtonClick(view);
  }
}

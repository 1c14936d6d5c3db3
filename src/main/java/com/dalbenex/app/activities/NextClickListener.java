package com.dalbenex.app.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the Next button to TutorialActivity.onNextButtonClick.
 */
class NextClickListener extends DebouncingOnClickListener {
  final TutorialActivity$$ViewInjector injector;
  final TutorialActivity activity;
  NextClickListener(TutorialActivity$$ViewInjector injector, TutorialActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onNextButtonClick();
  }
}

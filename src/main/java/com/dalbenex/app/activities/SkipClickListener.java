package com.dalbenex.app.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the Skip button to TutorialActivity.onSkipButtonClick.
 */
class SkipClickListener extends DebouncingOnClickListener {
  final TutorialActivity$$ViewInjector injector;
  final TutorialActivity activity;
  SkipClickListener(TutorialActivity$$ViewInjector injector, TutorialActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onSkipButtonClick();
  }
}

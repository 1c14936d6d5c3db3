package com.dalbenex.app.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the Done button to TutorialActivity.onDoneButtonClick.
 */
class DoneClickListener extends DebouncingOnClickListener {
  final TutorialActivity$$ViewInjector injector;
  final TutorialActivity activity;
  DoneClickListener(TutorialActivity$$ViewInjector injector, TutorialActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onDoneButtonClick();
  }
}

/*
 * Puts the settings panel's container view back to alpha 1 when the fade-in started by
 * onStopTrackingTouch ends, and also if that animator is cancelled.
 */
package com.dalbenex.app.views.panels;

import android.animation.Animator;

import com.dalbenex.app.utils.animation.AppAnimatorListener;

class AlphaShowAnimatorListener extends AppAnimatorListener {
  final SettingsSeekBarListener listener;

  AlphaShowAnimatorListener(SettingsSeekBarListener listener) {
    this.listener = listener;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    this.listener.panel.containerView.setAlpha(1f);
  }
}

/*
 * Sets the settings panel's container view to alpha 0 when the fade-out started by
 * highlightSeekBar ends, which also happens if that animator is cancelled.
 */
package com.dalbenex.app.views.panels;

import android.animation.Animator;

import com.dalbenex.app.utils.animation.AppAnimatorListener;

class AlphaHideAnimatorListener extends AppAnimatorListener {
  final SettingsSeekBarListener listener;

  AlphaHideAnimatorListener(SettingsSeekBarListener listener) {
    this.listener = listener;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    this.listener.panel.containerView.setAlpha(0f);
  }
}

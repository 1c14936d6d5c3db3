package com.dalbenex.app.views.panels;

import android.animation.ValueAnimator;

/**
 * Called on every animation frame, and each update goes straight to onBadgeAnimation with
 * the animator.
 */
final class MainPanelAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  private final MainPanel owner;

  private MainPanelAnimatorUpdateListener(MainPanel owner) {
    this.owner = owner;
  }

  public static ValueAnimator.AnimatorUpdateListener create(MainPanel owner) {
    return new MainPanelAnimatorUpdateListener(owner);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    this.owner.onBadgeAnimation(animator);
  }
}

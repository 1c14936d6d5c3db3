/*
 * Forwards each animation frame to SlideAnimatorListener.applyAnimatedValue, which moves the
 * bubble window; SlideAnimatorListener attaches it only when built with updates enabled.
 */
package com.dalbenex.app.views;

import android.animation.ValueAnimator;

final class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final SlideAnimatorListener slideListener;

    private SlideUpdateListener(SlideAnimatorListener slideListener) {
        this.slideListener = slideListener;
    }

    public static ValueAnimator.AnimatorUpdateListener create(SlideAnimatorListener slideListener) {
        return new SlideUpdateListener(slideListener);
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        slideListener.applyAnimatedValue(animation);
    }

}

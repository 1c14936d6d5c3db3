/*
 * When the animation it listens to starts, replaces BubbleManager's animator with a 500 ms integer
 * animation from 0 to targetOffset. If built with updates, each frame then moves the window
 * horizontally by the animated value from the stored location, through SlideUpdateListener calling
 * applyAnimatedValue.
 */
package com.dalbenex.app.views;

import android.animation.Animator;
import android.animation.ValueAnimator;

import timber.log.Timber;

import com.dalbenex.app.utils.animation.AppAnimatorListener;

class SlideAnimatorListener extends AppAnimatorListener {
    final BubbleManager handler;
    final int targetOffset;
    final boolean withUpdates;

    SlideAnimatorListener(final BubbleManager handler, final int targetOffset, final boolean withUpdates) {
        this.handler = handler;
        this.targetOffset = targetOffset;
        this.withUpdates = withUpdates;
    }

    @Override
    public void onAnimationStart(final Animator ignored) {
        // Stops the springs so they do not move the window while the slide runs.
        this.handler.springX.setAtRest();
        this.handler.springY.setAtRest();
        this.handler.animator = ValueAnimator.ofInt(0, this.targetOffset);
        this.handler.animator.setDuration(500);

        if (this.withUpdates) {
            this.handler.animator.addUpdateListener(SlideUpdateListener.create(this));
        }
        this.handler.animator.start();
    }

    final void applyAnimatedValue(final ValueAnimator animation) {
        Timber.d(String.valueOf(animation.getAnimatedValue()));
        // The offset is added to locationX, which this code leaves unchanged, so each frame sets
        // an absolute position; e.g. locationX 20 and value 60 puts the window at x 80.
        this.handler.updateWindowPosition(
                this.handler.locationX + (int) animation.getAnimatedValue(),
                this.handler.locationY
        );
    }

}

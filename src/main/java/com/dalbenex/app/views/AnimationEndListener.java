/*
 * On animation end, calls the shared BubbleManager's animateTouchAreaAlpha with false;
 * DragTouchListener passes true after a drag release.
 */
package com.dalbenex.app.views;

import android.animation.Animator;

import com.dalbenex.app.utils.animation.AppAnimatorListener;

class AnimationEndListener extends AppAnimatorListener {

    final BubbleManager handler;

    AnimationEndListener(final BubbleManager handler) {
        this.handler = handler;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.handler.animateTouchAreaAlpha(false);
    }
}

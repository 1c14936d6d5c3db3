package com.dalbenex.app.views;

import android.animation.ValueAnimator;

/**
 * Forwards each frame of the fade-in animation to the handler.
 */
final class ClipboardAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    private final ClipboardHandler handler;

    private ClipboardAnimatorListener(ClipboardHandler handler) {
        this.handler = handler;
    }

    public static ValueAnimator.AnimatorUpdateListener create(ClipboardHandler handler) {
        return new ClipboardAnimatorListener(handler);
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        handler.onFadeInUpdate(animation);
    }

}

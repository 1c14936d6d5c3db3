/*
 * Adapts a ValueAnimator update callback to ClipboardHandler.onFadeInUpdate, passing the animator
 * itself so the handler can read its current value; instances come only from create, as the
 * constructor is private.
 */
package com.dalbenex.app.views;

import android.animation.ValueAnimator;

/**
 * Forwards each frame of the fade-in animation to the handler.
 */
final class ClipboardFadeInListener implements ValueAnimator.AnimatorUpdateListener {

    private final ClipboardHandler handler;

    private ClipboardFadeInListener(ClipboardHandler handler) {
        this.handler = handler;
    }

    public static ValueAnimator.AnimatorUpdateListener create(ClipboardHandler handler) {
        return new ClipboardFadeInListener(handler);
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        handler.onFadeInUpdate(animation);
    }

}

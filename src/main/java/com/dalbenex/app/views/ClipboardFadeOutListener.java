/*
 * Sends each update of the fade-out ValueAnimator, animator included, to
 * ClipboardHandler.onFadeOutUpdate; the private constructor leaves create as the only way to make
 * one for a handler.
 */
package com.dalbenex.app.views;

import android.animation.ValueAnimator;

/**
 * Forwards each frame of the fade-out animation to the handler.
 */
final class ClipboardFadeOutListener implements ValueAnimator.AnimatorUpdateListener {

    private final ClipboardHandler handler;

    private ClipboardFadeOutListener(ClipboardHandler handler) {
        this.handler = handler;
    }

    public static ValueAnimator.AnimatorUpdateListener create(ClipboardHandler handler) {
        return new ClipboardFadeOutListener(handler);
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        handler.onFadeOutUpdate(animation);
    }

}

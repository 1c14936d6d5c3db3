/*
 * Last step of a toast: when the fade-out ends, it notifies the optional callback, then removes
 * the toast's root view from the WindowManager.
 */
package com.dalbenex.app.utils;

import android.animation.Animator;

import com.dalbenex.app.utils.animation.AppAnimatorListener;

class ToastRemoveListener extends AppAnimatorListener {
    final ToastFadeInListener owner;

    ToastRemoveListener(ToastFadeInListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (owner.callback != null) {
            owner.callback.onFinished();
        }

        owner.windowManager.removeView(owner.toastView);
    }
}

/*
 * Runs when a toast's fade-in set ends and starts the fade-out: after a 2000 ms pause, the text
 * fades to transparent over 200 ms. It keeps the callback, window manager and toast root view so
 * that ToastRemoveListener can finish and remove the toast.
 */
package com.dalbenex.app.utils;

import android.animation.Animator;
import android.view.View;
import android.view.WindowManager;

import com.dalbenex.app.utils.animation.AppAnimatorListener;

class ToastFadeInListener extends AppAnimatorListener {
    final ToastPresenter owner;
    final View view;
    final ToastCallback callback;
    final WindowManager windowManager;
    final View toastView;

    ToastFadeInListener(ToastPresenter owner, View view, ToastCallback callback,
                        WindowManager windowManager, View toastView) {
        this.owner = owner;
        this.view = view;
        this.callback = callback;
        this.windowManager = windowManager;
        this.toastView = toastView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.animate()
                .alpha(0f)
                .setDuration(200)
                .setStartDelay(2000)
                .setListener(new ToastRemoveListener(this));
    }
}

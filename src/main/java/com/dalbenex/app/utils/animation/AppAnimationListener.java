/*
 * Adapter for Animation.AnimationListener that lets a view-animation listener be an anonymous
 * subclass implementing one callback instead of all three.
 */
package com.dalbenex.app.utils.animation;

import android.view.animation.Animation;

/**
 * Base of the app's view Animation listeners: every callback is empty, so subclasses override only
 * the ones they need (usually onAnimationEnd).
 */
public abstract class AppAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

package com.dalbenex.app.utils.animation;

import android.animation.AnimatorListenerAdapter;

/**
 * Base of the app's Animator listeners: every callback is empty, so subclasses override only
 * onAnimationStart or onAnimationEnd.
 */
public abstract class AppAnimatorListener extends AnimatorListenerAdapter {
}

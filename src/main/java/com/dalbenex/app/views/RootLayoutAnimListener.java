/*
 * Animator update listener made through create() that sends each frame of a ValueAnimator to
 * RootLayout.onDragAnimationUpdate. The layout reads the animated value from the animator it
 * receives.
 */
package com.dalbenex.app.views;

import android.animation.ValueAnimator;

final class RootLayoutAnimListener implements ValueAnimator.AnimatorUpdateListener
{
    private final RootLayout layout;

    private RootLayoutAnimListener(RootLayout layout)
    {
        this.layout = layout;
    }

    public static ValueAnimator.AnimatorUpdateListener create(RootLayout layout)
    {
        return new RootLayoutAnimListener(layout);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        layout.onDragAnimationUpdate(animation);
    }
}

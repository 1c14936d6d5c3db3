/*
 * Makes the CommonOverlayHandler's overlayView VISIBLE as soon as the animator starts, so the view
 * can be seen for the whole show animation.
 */
package com.dalbenex.app.views;

import android.animation.Animator;
import android.view.View;

import com.dalbenex.app.utils.animation.AppAnimatorListener;

class CommonOverlayShowListener extends AppAnimatorListener
{
    final CommonOverlayHandler handler;

    CommonOverlayShowListener(CommonOverlayHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        handler.overlayView.setVisibility(View.VISIBLE);
    }
}

package com.dalbenex.app.views;

import android.animation.Animator;
import android.view.View;

import com.dalbenex.app.utils.animation.AppAnimatorListener;

class CommonOverlayHideListener extends AppAnimatorListener
{
    final CommonOverlayHandler handler;

    CommonOverlayHideListener(CommonOverlayHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        // Hidden only after the hide animation has ended.
        handler.overlayView.setVisibility(View.INVISIBLE);
        // The window goes too, so the next show() can add it again. A hide() without an earlier
        // show() has no window to remove.
        if (handler.overlayView.getParent() != null) {
            handler.windowManager.removeView(handler.overlayView);
        }
    }
}

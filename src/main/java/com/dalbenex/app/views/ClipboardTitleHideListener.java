/*
 * When a view animation ends, sets the ClipboardHandler's clipboardTitle to INVISIBLE, so the
 * title keeps its space but is hidden.
 */
package com.dalbenex.app.views;

import android.view.View;
import android.view.animation.Animation;

import com.dalbenex.app.utils.animation.AppAnimationListener;

class ClipboardTitleHideListener extends AppAnimationListener
{
    final ClipboardHandler handler;

    ClipboardTitleHideListener(ClipboardHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onAnimationEnd(Animation animationEnd)
    {
        handler.clipboardTitle.setVisibility(View.INVISIBLE);
    }
}

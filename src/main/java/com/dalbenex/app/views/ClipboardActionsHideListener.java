/*
 * When a view animation ends, makes the ClipboardHandler's clipboardActionsView INVISIBLE, so the
 * view keeps its layout space but is not shown.
 */
package com.dalbenex.app.views;

import android.view.View;
import android.view.animation.Animation;

import com.dalbenex.app.utils.animation.AppAnimationListener;

class ClipboardActionsHideListener extends AppAnimationListener
{
    final ClipboardHandler handler;

    ClipboardActionsHideListener(ClipboardHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        handler.clipboardActionsView.setVisibility(View.INVISIBLE);
    }
}

/*
 * When the view animation ends, sets the ClipboardHandler's expandedTitle to INVISIBLE, so it
 * keeps its layout space but is not drawn.
 */
package com.dalbenex.app.views;

import android.view.View;
import android.view.animation.Animation;

import com.dalbenex.app.utils.animation.AppAnimationListener;

class ExpandedTitleHideListener extends AppAnimationListener
{
    final ClipboardHandler handler;

    ExpandedTitleHideListener(ClipboardHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        handler.expandedTitle.setVisibility(View.INVISIBLE);
    }
}

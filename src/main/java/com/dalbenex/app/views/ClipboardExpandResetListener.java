/*
 * When the view animation ends, hides the expanded list and detaches its adapter. It also clears
 * the collapsing and expanded flags, which returns ClipboardHandler to its not-expanded state.
 */
package com.dalbenex.app.views;

import android.view.View;
import android.view.animation.Animation;

import com.dalbenex.app.utils.animation.AppAnimationListener;

class ClipboardExpandResetListener extends AppAnimationListener
{
    final ClipboardHandler handler;

    ClipboardExpandResetListener(ClipboardHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        handler.expandItemsList.setVisibility(View.INVISIBLE);
        handler.expandItemsList.setAdapter(null);

        handler.collapsing = false;
        handler.expanded = false;
    }
}

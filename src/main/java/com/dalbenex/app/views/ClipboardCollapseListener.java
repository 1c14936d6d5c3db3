/*
 * Runs at the end of the clipboard collapse animator. It hides the expanded list and back button,
 * shows the actions view and title again, and takes the root layout out of the window if it is
 * still attached.
 */
package com.dalbenex.app.views;

import android.animation.Animator;
import android.view.View;

import com.dalbenex.app.utils.animation.AppAnimatorListener;

class ClipboardCollapseListener extends AppAnimatorListener
{
    final ClipboardHandler handler;

    ClipboardCollapseListener(ClipboardHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        handler.expandItemsList.setVisibility(View.INVISIBLE);
        handler.backButton.setVisibility(View.INVISIBLE);
        handler.clipboardActionsView.setVisibility(View.VISIBLE);
        handler.clipboardTitle.setVisibility(View.VISIBLE);

        // removeView runs only while attached is true. Both flags are then cleared, so a second
        // collapse end does not try to remove the layout again.
        if (handler.attached)
        {
            handler.windowManager.removeView(handler.rootLayout);

            handler.attached = false;
            handler.detached = false;
        }
    }
}

/*
 * At the end of an animator, calls ClipboardHandler.showTutorial, so the tutorial appears only
 * after that animation has finished.
 */
package com.dalbenex.app.views;

import android.animation.Animator;

import com.dalbenex.app.utils.animation.AppAnimatorListener;

class ClipboardFinishListener extends AppAnimatorListener
{
    final ClipboardHandler handler;

    ClipboardFinishListener(ClipboardHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        handler.showTutorial();
    }
}

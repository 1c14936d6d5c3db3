/*
 * Global-layout listener that forwards each layout pass to BubbleManager.onGlobalLayout; it does
 * not unregister itself, so any one-time behaviour rests on that method.
 */
package com.dalbenex.app.views;

import android.view.ViewTreeObserver;

final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final BubbleManager handler;

    private LayoutReadyListener(BubbleManager handler) {
        this.handler = handler;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(BubbleManager handler) {
        return new LayoutReadyListener(handler);
    }

    @Override
    public void onGlobalLayout() {
        handler.onGlobalLayout();
    }

}

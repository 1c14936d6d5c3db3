/*
 * Global-layout listener that calls ClipboardHandler.showActions on each layout pass; unlike
 * CenterLayoutListener it does not unregister itself, so it fires on every pass while attached.
 */
package com.dalbenex.app.views;

import android.view.ViewTreeObserver;

final class ClipboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final ClipboardHandler handler;

    private ClipboardLayoutListener(ClipboardHandler handler) {
        this.handler = handler;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(ClipboardHandler handler) {
        return new ClipboardLayoutListener(handler);
    }

    @Override
    public void onGlobalLayout() {
        handler.showActions();
    }

}

/*
 * Click listener that forwards each click, with its view, to ClipboardHandler.onRootClick;
 * instances come only from the static create factory, since the constructor is private.
 */
package com.dalbenex.app.views;

import android.view.View;

final class ClipboardClickListener implements View.OnClickListener {

    private final ClipboardHandler handler;

    private ClipboardClickListener(ClipboardHandler handler) {
        this.handler = handler;
    }

    public static View.OnClickListener create(ClipboardHandler handler) {
        return new ClipboardClickListener(handler);
    }


    @Override
    public void onClick(View v) {
        handler.onRootClick(v);
    }

}

/*
 * Click listener that passes the clicked view to ClipboardHandler.hideTutorial; built only through
 * the create factory, since the constructor is private.
 */
package com.dalbenex.app.views;

import android.view.View;

final class ClipboardViewClickListener implements View.OnClickListener {

    private final ClipboardHandler handler;

    private ClipboardViewClickListener(ClipboardHandler handler) {
        this.handler = handler;
    }

    public static View.OnClickListener create(ClipboardHandler handler) {
        return new ClipboardViewClickListener(handler);
    }


    @Override
    public void onClick(View v) {
        handler.hideTutorial(v);
    }

}

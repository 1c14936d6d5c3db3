/*
 * Single shared click listener that passes each click to ClipboardHandler.ignoreClick; getInstance
 * always returns the same object, so one instance serves every view.
 */
package com.dalbenex.app.views;

import android.view.View;

final class SharedClickListener implements View.OnClickListener {

    private SharedClickListener() {
    }

    private static final SharedClickListener instance = new SharedClickListener();

    public static View.OnClickListener getInstance() {
        return instance;
    }


    @Override
    public void onClick(View v) {
        ClipboardHandler.ignoreClick(v);
    }

}

package com.dalbenex.app.adapters.actions;

import android.graphics.drawable.Drawable;

import com.dalbenex.app.adapters.actions.SubactionsAdapter.SubactionOptionsHolder;

/**
 * Posted to the main-looper handler, so text and image are set on the main thread, into whichever
 * views the holder has when it runs.
 */
final class SubactionUpdateRunnable implements Runnable {
    private final SubactionOptionsHolder holder;
    private final CharSequence title;
    private final Drawable icon;

    private SubactionUpdateRunnable(SubactionOptionsHolder holder, CharSequence title,
                                    Drawable icon) {
        this.holder = holder;
        this.title = title;
        this.icon = icon;
    }

    public static Runnable create(SubactionOptionsHolder holder, CharSequence title, Drawable icon) {
        return new SubactionUpdateRunnable(holder, title, icon);
    }

    @Override
    public void run() {
        SubactionsAdapter.setTitleAndIcon(holder, title, icon);
    }
}

package com.dalbenex.app.adapters.actions;

import android.graphics.drawable.Drawable;

import com.dalbenex.app.adapters.actions.SubactionsAdapter.SubactionOptionsHolder;
import com.dalbenex.app.data.actions.Subaction;

/**
 * Posted to the main-looper handler, so text and image are set on the main thread, and only while
 * the holder still shows the subaction they were loaded for.
 */
final class SubactionUpdateRunnable implements Runnable {
    private final SubactionOptionsHolder holder;
    private final Subaction subaction;
    private final CharSequence title;
    private final Drawable icon;

    private SubactionUpdateRunnable(SubactionOptionsHolder holder, Subaction subaction,
                                    CharSequence title, Drawable icon) {
        this.holder = holder;
        this.subaction = subaction;
        this.title = title;
        this.icon = icon;
    }

    public static Runnable create(SubactionOptionsHolder holder, Subaction subaction,
                                  CharSequence title, Drawable icon) {
        return new SubactionUpdateRunnable(holder, subaction, title, icon);
    }

    @Override
    public void run() {
        if (holder.itemView.getTag() == subaction) {
            SubactionsAdapter.setTitleAndIcon(holder, title, icon);
        }
    }
}

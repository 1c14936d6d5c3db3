/*
 * Main-thread task that carries an icon and label loaded on the worker, plus the activity they
 * belong to, and passes them to applyIconAndLabel for one row.
 */
package com.dalbenex.app.adapters;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;

import com.dalbenex.app.adapters.actions.ActionsAdapter;

final class IconLabelUpdateRunnable implements Runnable {

    private final ActionsAdapter.ViewHolder holder;
    private final Drawable drawable;
    private final CharSequence sequence;
    /**
     * The activity whose load produced these values; applyIconAndLabel compares it with the
     * holder's icon tag to drop results for a row that was rebound.
     */
    private final ActivityInfo info;

    private IconLabelUpdateRunnable(ActionsAdapter.ViewHolder holder, Drawable drawable, CharSequence sequence, ActivityInfo info) {
        this.holder = holder;
        this.drawable = drawable;
        this.sequence = sequence;
        this.info = info;
    }

    public static Runnable create(ActionsAdapter.ViewHolder holder, Drawable drawable, CharSequence sequence, ActivityInfo info) {
        return new IconLabelUpdateRunnable(holder, drawable, sequence, info);
    }

    @Override
    public void run() {
        // Run through the main looper handler, so view writes happen on the UI thread.
        FrequentAppsAdapter.applyIconAndLabel(holder, drawable, sequence, info);
    }
}

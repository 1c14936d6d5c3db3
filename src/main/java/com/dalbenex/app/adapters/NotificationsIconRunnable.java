/*
 * Task that carries an already loaded icon and the notification row it is for, and applies it
 * through the adapter's static applyIcon.
 */
package com.dalbenex.app.adapters;

import android.graphics.drawable.Drawable;

final class NotificationsIconRunnable implements Runnable {

    private final NotificationViewHolder holder;
    private final Drawable drawable;

    private NotificationsIconRunnable(NotificationViewHolder holder, Drawable drawable) {
        this.holder = holder;
        this.drawable = drawable;
    }

    public static Runnable create(NotificationViewHolder holder, Drawable drawable) {
        return new NotificationsIconRunnable(holder, drawable);
    }

    @Override
    public void run() {
        // Static call: the task needs no adapter instance, only the holder and the drawable it was
        // created with.
        NotificationsAdapter.applyIcon(holder, drawable);
    }
}

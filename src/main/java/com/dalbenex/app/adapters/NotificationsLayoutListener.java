/*
 * Global layout listener that asks the notifications adapter to lay out badges for one row and its
 * view group after the view tree completes a layout pass.
 */
package com.dalbenex.app.adapters;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class NotificationsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final NotificationsAdapter adapter;
    private final ViewGroup group;
    private final NotificationViewHolder holder;

    private NotificationsLayoutListener(NotificationsAdapter adapter, ViewGroup group, NotificationViewHolder holder) {
        this.adapter = adapter;
        this.group = group;
        this.holder = holder;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(NotificationsAdapter adapter, ViewGroup group, NotificationViewHolder holder) {
        return new NotificationsLayoutListener(adapter, group, holder);
    }

    @Override
    public void onGlobalLayout() {
        // Android calls this on each layout pass while the listener stays registered, so
        // layoutBadges may run repeatedly for the same row.
        adapter.layoutBadges(group, holder);
    }
}

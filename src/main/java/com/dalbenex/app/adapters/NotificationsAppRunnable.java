/*
 * Task that holds one application's info and the notification row showing it, and asks the
 * notifications adapter to load that app's icon for the row.
 */
package com.dalbenex.app.adapters;

import android.content.pm.ApplicationInfo;

final class NotificationsAppRunnable implements Runnable {

    private final NotificationsAdapter adapter;
    private final ApplicationInfo applicationInfo;
    private final NotificationViewHolder holder;

    private NotificationsAppRunnable(NotificationsAdapter adapter, ApplicationInfo applicationInfo, NotificationViewHolder holder) {
        this.adapter = adapter;
        this.applicationInfo = applicationInfo;
        this.holder = holder;
    }

    public static Runnable create(NotificationsAdapter adapter, ApplicationInfo applicationInfo, NotificationViewHolder holder) {
        return new NotificationsAppRunnable(adapter, applicationInfo, holder);
    }

    @Override
    public void run() {
        // The adapter receives both the app and the holder, so it can write the icon into the row
        // that queued this task.
        adapter.loadAppIcon(applicationInfo, holder);
    }
}

/*
 * Carries the NotificationParcelable to dismiss. It is the event's only content and is stored
 * without copying or a null check.
 */
package com.dalbenex.app.events;

import com.dalbenex.app.data.actions.notifications.NotificationParcelable;

/**
 * An auto-cancel notification was opened from the widget and should be dismissed.
 */
public class DismissNotificationEvent {
    public final NotificationParcelable notification;

    public DismissNotificationEvent(NotificationParcelable notification) {
        this.notification = notification;
    }
}

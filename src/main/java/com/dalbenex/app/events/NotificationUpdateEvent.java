package com.dalbenex.app.events;

import com.dalbenex.app.data.actions.notifications.NotificationParcelable;

/**
 * A notification was removed; its item is marked for reset.
 */
public class NotificationUpdateEvent {
    public final NotificationParcelable notification;

    public NotificationUpdateEvent(NotificationParcelable notification) {
        this.notification = notification;
    }
}

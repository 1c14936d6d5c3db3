/*
 * Carries one NotificationParcelable. The constructor stores the reference without copying, so
 * receivers get the same object the poster holds.
 */
package com.dalbenex.app.events;

import com.dalbenex.app.data.actions.notifications.NotificationParcelable;

/**
 * A notification was removed; its item is marked for reset.
 */
public class NotificationRemovedEvent {
    public final NotificationParcelable notification;

    public NotificationRemovedEvent(NotificationParcelable notification) {
        this.notification = notification;
    }
}

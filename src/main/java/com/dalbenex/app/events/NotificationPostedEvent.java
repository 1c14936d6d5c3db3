/*
 * Carries one NotificationParcelable. The constructor stores the reference without copying, so
 * receivers get the same object the poster holds.
 */
package com.dalbenex.app.events;

import com.dalbenex.app.data.actions.notifications.NotificationParcelable;

/**
 * A notification was posted; it is added or moved to the front.
 */
public class NotificationPostedEvent {
    public final NotificationParcelable notification;

    public NotificationPostedEvent(NotificationParcelable notification) {
        this.notification = notification;
    }
}

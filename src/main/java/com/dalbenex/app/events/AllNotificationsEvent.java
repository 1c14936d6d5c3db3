/*
 * Holds the notifications list by reference; the raw List type leaves element type checks to
 * receivers.
 */
package com.dalbenex.app.events;

import java.util.List;

/**
 * All current notifications, replacing the mirrored list.
 */
public class AllNotificationsEvent {
    public final List notifications;

    public AllNotificationsEvent(List notifications) {
        this.notifications = notifications;
    }
}

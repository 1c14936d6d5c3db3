package com.dalbenex.app.events;

import java.util.List;

/**
 * All current notifications, replacing the mirrored list.
 */
public class DataChangedEvent {
    public final List notifications;

    public DataChangedEvent(List notifications) {
        this.notifications = notifications;
    }
}

/*
 * Holds the same data as ActionsSetEvent but takes the list first in its constructor. The list is
 * stored by reference, not copied.
 */
package com.dalbenex.app.events;

import java.util.List;

/**
 * The actions of one category changed; the main panel saves them.
 */
public class ActionsUpdatedEvent {
    public final List actions;
    public final int category;

    public ActionsUpdatedEvent(List actions, int category) {
        this.actions = actions;
        this.category = category;
    }
}

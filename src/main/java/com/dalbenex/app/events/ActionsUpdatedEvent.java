package com.dalbenex.app.events;

import java.util.List;

/**
 * The actions of one category changed; the main panel saves them.
 */
public class ActionsUpdatedEvent {
    public List actions;
    public int category;

    public ActionsUpdatedEvent() {
    }

    public ActionsUpdatedEvent(List actions, int category) {
        this.actions = actions;
        this.category = category;
    }
}

/*
 * Pairs a category index with a raw List of actions, stored by reference without copying.
 */
package com.dalbenex.app.events;

import java.util.List;

/**
 * The actions chosen for one category; that category's page shows them.
 */
public class ActionsSetEvent {
    public final int category;
    public final List actions;

    public ActionsSetEvent(int category, List actions) {
        this.category = category;
        this.actions = actions;
    }
}

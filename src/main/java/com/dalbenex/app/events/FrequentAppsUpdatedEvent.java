/*
 * Holds one raw List of actions, stored by reference in a final field.
 */
package com.dalbenex.app.events;

import java.util.List;

/**
 * The frequent apps, replacing those of the frequent apps page.
 */
public class FrequentAppsUpdatedEvent {
    public final List actions;

    public FrequentAppsUpdatedEvent(List actions) {
        this.actions = actions;
    }
}

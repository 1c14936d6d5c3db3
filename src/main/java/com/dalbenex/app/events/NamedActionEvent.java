/*
 * The name string itself is the counter key; no id travels with it.
 */
package com.dalbenex.app.events;

/**
 * A share target or copy to clipboard was used; its usage counter goes up.
 */
public class NamedActionEvent {
    public final String actionName;

    public NamedActionEvent(String actionName) {
        this.actionName = actionName;
    }
}

/*
 * An immutable carrier of one action id; the constructor only stores it.
 */
package com.dalbenex.app.events;

/**
 * A clipboard action (share, search or save) was run; the clipboard widget opens its list.
 */
public class ActionIdEvent {
    public final int actionId;

    public ActionIdEvent(int actionId) {
        this.actionId = actionId;
    }
}

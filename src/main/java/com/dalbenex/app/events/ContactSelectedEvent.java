/*
 * Wraps one contact Action in a final field; the constructor stores it unchecked, including null.
 */
package com.dalbenex.app.events;

import com.dalbenex.app.data.actions.contact.Action;

/**
 * A contact subaction type with other than one value was tapped; the main panel lists its values.
 */
public class ContactSelectedEvent {
    public final Action action;

    public ContactSelectedEvent(Action action) {
        this.action = action;
    }
}

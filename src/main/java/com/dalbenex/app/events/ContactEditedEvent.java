/*
 * Holds the edited ContactAction object itself, so receivers get that instance rather than a copy.
 */
package com.dalbenex.app.events;

import com.dalbenex.app.data.actions.contact.ContactAction;

/**
 * A contact was edited by dragging it onto configure; the contacts row updates it.
 */
public class ContactEditedEvent {
    public final ContactAction action;

    public ContactEditedEvent(ContactAction action) {
        this.action = action;
    }
}

package com.dalbenex.app.events;

import com.dalbenex.app.data.actions.contact.ContactAction2;

/**
 * A contact was edited by dragging it onto configure; the contacts row updates it.
 */
public class ContactEditedEvent {
    public final ContactAction2 action;

    public ContactEditedEvent(ContactAction2 action) {
        this.action = action;
    }
}

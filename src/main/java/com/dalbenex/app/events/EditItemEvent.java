package com.dalbenex.app.events;

import com.dalbenex.app.data.actions.contact.ContactAction2;

import java.util.List;

/**
 * Opens the edit contact subactions panel for one contact, the one at position in the contacts
 * list.
 */
public class EditItemEvent {
    public final int position;
    public final ContactAction2 action;
    public final List subactions;
    public final boolean removable;

    public EditItemEvent(int position, ContactAction2 action, List subactions, boolean removable) {
        this.position = position;
        this.action = action;
        this.subactions = subactions;
        this.removable = removable;
    }
}

package com.dalbenex.app.events;

import com.dalbenex.app.data.actions.contact.ContactAction;

import java.util.List;

/**
 * Opens the edit contact subactions panel for one contact. actionId is the contact's list
 * position.
 */
public class EditItemEvent {
    public final int actionId;
    public final ContactAction action;
    public final List subactions;
    public final boolean removable;

    public EditItemEvent(int actionId, ContactAction action, List subactions, boolean removable) {
        this.actionId = actionId;
        this.action = action;
        this.subactions = subactions;
        this.removable = removable;
    }
}

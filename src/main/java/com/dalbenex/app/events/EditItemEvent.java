/*
 * Bundles a contact, its subaction list, its list position and whether it may be removed. Nothing
 * here ties position to action, so the poster must pass values that match.
 */
package com.dalbenex.app.events;

import com.dalbenex.app.data.actions.contact.ContactAction;

import java.util.List;

/**
 * Opens the edit contact subactions panel for one contact, the one at position in the contacts
 * list.
 */
public class EditItemEvent {
    public final int position;
    public final ContactAction action;
    public final List subactions;
    public final boolean removable;

    public EditItemEvent(int position, ContactAction action, List subactions, boolean removable) {
        this.position = position;
        this.action = action;
        this.subactions = subactions;
        this.removable = removable;
    }
}

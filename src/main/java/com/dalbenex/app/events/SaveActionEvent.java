package com.dalbenex.app.events;

import com.dalbenex.app.data.actions.contact.ContactAction;

/**
 * A contact's chosen subactions were saved. removable is the flag the panel was opened with.
 */
public class SaveActionEvent {
    public final ContactAction action;
    public final boolean removable;

    public SaveActionEvent(ContactAction action, boolean removable) {
        this.action = action;
        this.removable = removable;
    }
}

package com.dalbenex.app.events;

import com.dalbenex.app.data.actions.contact.ContactAction2;

/**
 * A contact's chosen subactions were saved. removable is the flag the panel was opened with.
 */
public class SaveActionEvent {
    public final ContactAction2 action;
    public final boolean removable;

    public SaveActionEvent(ContactAction2 action, boolean removable) {
        this.action = action;
        this.removable = removable;
    }
}

/*
 * Passes the current BaseAction list by reference, so edits made to it are seen by whoever posted
 * the event.
 */
package com.dalbenex.app.events;

import com.dalbenex.app.data.actions.BaseAction;

import java.util.List;

/**
 * The add cell of the contacts row was tapped; the widget opens the edit contacts panel.
 */
public class EditContactsEvent {
    public final List<BaseAction> actions;

    public EditContactsEvent(List<BaseAction> actions) {
        this.actions = actions;
    }
}

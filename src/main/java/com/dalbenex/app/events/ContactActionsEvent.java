/*
 * Carries a typed List of BaseAction by reference; the constructor neither copies it nor checks it
 * for null.
 */
package com.dalbenex.app.events;

import com.dalbenex.app.data.actions.BaseAction;

import java.util.List;

/**
 * The contacts chosen in the edit contacts panel; the contacts row shows them.
 */
public class ContactActionsEvent {
    public final List<BaseAction> actions;

    public ContactActionsEvent(List<BaseAction> actions) {
        this.actions = actions;
    }
}

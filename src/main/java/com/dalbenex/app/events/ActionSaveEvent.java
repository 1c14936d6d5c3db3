/*
 * Stores the saved BaseAction by reference, so receivers see any later changes made to that
 * object.
 */
package com.dalbenex.app.events;

import com.dalbenex.app.data.actions.BaseAction;

/**
 * An action's chosen subactions were saved; the edit actions panel toggles and saves it.
 */
public class ActionSaveEvent {
    public final BaseAction action;

    public ActionSaveEvent(BaseAction action) {
        this.action = action;
    }
}

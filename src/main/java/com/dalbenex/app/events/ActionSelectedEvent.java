/*
 * Bundles the tapped action, a flag and a category index into final fields. The constructor stores
 * them as given, with no checks.
 */
package com.dalbenex.app.events;

import com.dalbenex.app.data.actions.BaseAction;

/**
 * A group action with other than one subaction was tapped; the widget opens its subactions panel.
 * Nothing reads flag.
 */
public class ActionSelectedEvent {
    public final BaseAction action;
    public final boolean flag;
    public final int category;

    public ActionSelectedEvent(BaseAction action, boolean flag, int category) {
        this.action = action;
        this.flag = flag;
        this.category = category;
    }
}

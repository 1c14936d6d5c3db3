package com.dalbenex.app.events;

import com.dalbenex.app.data.actions.BaseAction;

import java.util.List;

/**
 * A group action was tapped in the edit actions panel; the widget opens its edit subactions panel.
 */
public class ShowSubactionsEvent {
    public final BaseAction action;
    public final List subactions;
    public final int category;

    public ShowSubactionsEvent(BaseAction action, List subactions, int category) {
        this.action = action;
        this.subactions = subactions;
        this.category = category;
    }
}

package com.dalbenex.app.events;

import java.util.List;

/**
 * The add cell of a category page was tapped; the widget opens the edit actions panel.
 */
public class ShowEditActionsEvent {
    public final int category;
    public final List actions;
    public final int itemHeight;

    public ShowEditActionsEvent(int category, List actions, int itemHeight) {
        this.category = category;
        this.actions = actions;
        this.itemHeight = itemHeight;
    }
}

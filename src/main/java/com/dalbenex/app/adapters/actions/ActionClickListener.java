/*
 * Forwards a click on an action row to ActionsAdapter.onActionClicked, with the action, holder and
 * position captured when the listener was made, plus the clicked view. Instances are made only
 * through create, which hands them out as a plain View.OnClickListener.
 */
package com.dalbenex.app.adapters.actions;

import android.view.View;

import com.dalbenex.app.adapters.actions.ActionsAdapter.ViewHolder;
import com.dalbenex.app.data.actions.BaseAction;

final class ActionClickListener implements View.OnClickListener {
    private final ActionsAdapter adapter;
    private final BaseAction action;
    private final ViewHolder holder;
    /**
     * Fixed at creation, so it holds the position from the bind that made this listener.
     */
    private final int position;

    private ActionClickListener(ActionsAdapter adapter, BaseAction action, ViewHolder holder,
                                int position) {
        this.adapter = adapter;
        this.action = action;
        this.holder = holder;
        this.position = position;
    }

    public static View.OnClickListener create(ActionsAdapter adapter, BaseAction action,
                                              ViewHolder holder, int position) {
        return new ActionClickListener(adapter, action, holder, position);
    }

    @Override
    public void onClick(View view) {
        adapter.onActionClicked(action, holder, position, view);
    }
}

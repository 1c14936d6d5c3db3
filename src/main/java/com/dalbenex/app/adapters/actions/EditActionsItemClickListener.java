/*
 * Forwards a click on a row of the action editor to EditActionsAdapter.onItemClicked, with the
 * action and holder captured when the listener was made and the clicked view. Instances come only
 * from create, typed as a plain View.OnClickListener.
 */
package com.dalbenex.app.adapters.actions;

import android.view.View;

import com.dalbenex.app.adapters.actions.EditActionsAdapter.ItemViewHolder;
import com.dalbenex.app.data.actions.BaseAction;

final class EditActionsItemClickListener implements View.OnClickListener {
    private final EditActionsAdapter adapter;
    private final BaseAction action;
    private final ItemViewHolder holder;

    private EditActionsItemClickListener(EditActionsAdapter adapter, BaseAction action,
                                         ItemViewHolder holder) {
        this.adapter = adapter;
        this.action = action;
        this.holder = holder;
    }

    public static View.OnClickListener create(EditActionsAdapter adapter, BaseAction action,
                                              ItemViewHolder holder) {
        return new EditActionsItemClickListener(adapter, action, holder);
    }

    @Override
    public void onClick(View view) {
        // No position is passed; the adapter gets only the action and holder.
        adapter.onItemClicked(action, holder, view);
    }
}

/*
 * Relays a click on a subaction row to SubactionsAdapter.onSubactionClick, with the position and
 * subaction fixed at bind time and the clicked view. The adapter builds one per bind through
 * create.
 */
package com.dalbenex.app.adapters.actions;

import android.view.View;

import com.dalbenex.app.data.actions.Subaction;

final class SubactionClickListener implements View.OnClickListener {
    private final SubactionsAdapter adapter;
    private final int position;
    private final Subaction subaction;

    private SubactionClickListener(SubactionsAdapter adapter, int position, Subaction subaction) {
        this.adapter = adapter;
        this.position = position;
        this.subaction = subaction;
    }

    public static View.OnClickListener create(SubactionsAdapter adapter, int position,
                                              Subaction subaction) {
        return new SubactionClickListener(adapter, position, subaction);
    }

    @Override
    public void onClick(View view) {
        // position is the bind-time value and is not looked up again on click.
        adapter.onSubactionClick(position, subaction, view);
    }
}

/*
 * Turns a click on a subaction editor row into a call to EditSubactionsAdapter.toggleSubaction,
 * passing the subaction and holder fixed at bind time and the clicked view. The adapter makes one
 * per bind through create.
 */
package com.dalbenex.app.adapters.actions;

import android.view.View;

import com.dalbenex.app.data.actions.Subaction;

final class EditSubactionClickListener implements View.OnClickListener {
    private final EditSubactionsAdapter adapter;
    private final Subaction subaction;
    private final EditSubactionViewHolder holder;

    private EditSubactionClickListener(EditSubactionsAdapter adapter, Subaction subaction,
                                       EditSubactionViewHolder holder) {
        this.adapter = adapter;
        this.subaction = subaction;
        this.holder = holder;
    }

    public static View.OnClickListener create(EditSubactionsAdapter adapter, Subaction subaction,
                                              EditSubactionViewHolder holder) {
        return new EditSubactionClickListener(adapter, subaction, holder);
    }

    @Override
    public void onClick(View view) {
        // Each click flips the subaction between selected and unselected.
        adapter.toggleSubaction(subaction, holder, view);
    }
}

/*
 * Holder for a contact row that contains its own nested RecyclerView of subactions, found once at
 * construction.
 */
package com.dalbenex.app.adapters.contacts;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalbenex.app.R;

/**
 * The subactions row; its inner list is rebuilt on every bind.
 */
public class ContactSubactionsRowHolder extends ContactViewHolder {

    /**
     * Package-private so the generated injector can assign it.
     */
    @InjectView(R.id.subactions_list) RecyclerView interactionsList;

    public ContactSubactionsRowHolder(View v) {
        super(v);

        ButterKnife.inject(this, v);
    }
}

package com.dalbenex.app.adapters.contacts;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalbenex.app.R;

/**
 * The subactions row; its inner list is rebuilt on every bind.
 */
public class ContactActionsAdapter$ContactSubactionViewHolder extends ContactViewHolder {

    @InjectView(R.id.subactions_list) RecyclerView interactionsList;

    public ContactActionsAdapter$ContactSubactionViewHolder(View v) {
        super(v);

        ButterKnife.inject(this, v);
    }
}

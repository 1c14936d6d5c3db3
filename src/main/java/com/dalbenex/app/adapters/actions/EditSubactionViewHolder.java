/*
 * Holds one row of the subaction editor; the inflated root view must itself be a
 * TintedCheckedTextView, because the constructor casts it directly.
 */
package com.dalbenex.app.adapters.actions;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalbenex.app.views.TintedCheckedTextView;

public class EditSubactionViewHolder extends RecyclerView.ViewHolder {

    final TintedCheckedTextView checkedView;

    public EditSubactionViewHolder(View view) {
        super(view);
        checkedView = (TintedCheckedTextView) view;
    }
}

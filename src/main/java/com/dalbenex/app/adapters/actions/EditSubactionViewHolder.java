package com.dalbenex.app.adapters.actions;

import android.support.v7.widget.de;
import android.view.View;

import com.dalbenex.app.views.TintedCheckedTextView;

public class EditSubactionViewHolder extends de {

    final TintedCheckedTextView checkedView;

    public EditSubactionViewHolder(View view) {
        super(view);
        // The item root itself must be a TintedCheckedTextView, or this cast fails.
        checkedView = (TintedCheckedTextView) view;
    }
}

/*
 * Click listener that captures an adapter, an action and a row position when created, and forwards
 * every click with the clicked view to the adapter's onActionClick.
 */
package com.dalbenex.app.adapters;

import android.view.View;

import com.dalbenex.app.data.actions.BaseAction;

final class ClipboardItemClickListener implements View.OnClickListener {

    private final ClipboardAdapter adapter;
    private final BaseAction action;
    /**
     * Fixed at creation, so it is the position the row had when the listener was made, not where
     * the row may have moved since.
     */
    private final int position;

    private ClipboardItemClickListener(ClipboardAdapter adapter, BaseAction action, int position) {
        this.adapter = adapter;
        this.action = action;
        this.position = position;
    }

    public static View.OnClickListener create(ClipboardAdapter adapter, BaseAction action, int position) {
        return new ClipboardItemClickListener(adapter, action, position);
    }

    @Override
    public void onClick(View v) {
        adapter.onActionClick(action, position, v);
    }
}

package com.dalbenex.app.adapters.actions;

import android.view.View;

/**
 * Forwards every click on its view to the adapter's info handler and holds nothing but the
 * adapter.
 */
final class ActionsOptionClickListener implements View.OnClickListener {
    private final ActionsAdapter adapter;

    private ActionsOptionClickListener(ActionsAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(ActionsAdapter adapter) {
        return new ActionsOptionClickListener(adapter);
    }

    @Override
    public void onClick(View view) {
        adapter.onInfoClicked(view);
    }
}

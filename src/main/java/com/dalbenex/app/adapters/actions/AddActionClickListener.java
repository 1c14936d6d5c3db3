/*
 * Click listener that lets ActionsAdapter route a view's clicks to onAddClicked without an
 * anonymous class. create hides the private constructor.
 */
package com.dalbenex.app.adapters.actions;

import android.view.View;

/**
 * Forwards every click on its view to the adapter's add handler and holds nothing but the adapter.
 */
final class AddActionClickListener implements View.OnClickListener {
    private final ActionsAdapter adapter;

    private AddActionClickListener(ActionsAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(ActionsAdapter adapter) {
        return new AddActionClickListener(adapter);
    }

    @Override
    public void onClick(View view) {
        // Passes the clicked view through unchanged.
        adapter.onAddClicked(view);
    }
}

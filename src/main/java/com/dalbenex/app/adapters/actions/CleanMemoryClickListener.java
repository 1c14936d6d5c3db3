/*
 * Click listener that lets ActionsAdapter route a view's clicks to onCleanMemoryClicked without an
 * anonymous class. create hides the private constructor.
 */
package com.dalbenex.app.adapters.actions;

import android.view.View;

/**
 * Forwards every click on its view to the adapter's clean-memory handler and holds nothing but the
 * adapter.
 */
final class CleanMemoryClickListener implements View.OnClickListener {
    private final ActionsAdapter adapter;

    private CleanMemoryClickListener(ActionsAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(ActionsAdapter adapter) {
        return new CleanMemoryClickListener(adapter);
    }

    @Override
    public void onClick(View view) {
        // Passes the clicked view through to the adapter unchanged.
        adapter.onCleanMemoryClicked(view);
    }
}

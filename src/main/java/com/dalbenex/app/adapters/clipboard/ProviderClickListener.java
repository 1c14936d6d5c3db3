/*
 * Holds one adapter, row position and search provider, and forwards each click to the adapter's
 * onProviderClicked with the clicked view. The constructor is private, so instances are built only
 * through create.
 */
package com.dalbenex.app.adapters.clipboard;

import android.view.View;

import com.dalbenex.app.data.actions.quick.search.SearchSubaction;

final class ProviderClickListener implements View.OnClickListener {

    private final ClipboardSearchProvidersAdapter adapter;
    private final int position;
    private final SearchSubaction action;

    private ProviderClickListener(ClipboardSearchProvidersAdapter adapter, int position, SearchSubaction action) {
        this.adapter = adapter;
        this.position = position;
        this.action = action;
    }

    public static View.OnClickListener create(ClipboardSearchProvidersAdapter adapter, int position, SearchSubaction action) {
        return new ProviderClickListener(adapter, position, action);
    }

    @Override
    public void onClick(View v) {
        adapter.onProviderClicked(position, action, v);
    }
}

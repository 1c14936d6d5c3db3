package com.dalbenex.app.adapters.search;

import android.view.View;

import com.dalbenex.app.data.actions.search.providers.SearchProvider;

/**
 * Ties one provider to the adapter's click handler. The click searches only if the adapter holds a
 * non-empty query.
 */
final class ProviderClickListener implements View.OnClickListener {

    private final SearchProvidersAdapter adapter;
    private final SearchProvider provider;

    private ProviderClickListener(SearchProvidersAdapter adapter, SearchProvider provider) {
        this.adapter = adapter;
        this.provider = provider;
    }

    public static View.OnClickListener create(SearchProvidersAdapter adapter,
                                              SearchProvider provider) {
        return new ProviderClickListener(adapter, provider);
    }

    @Override
    public void onClick(View view) {
        adapter.onProviderClick(provider, view);
    }
}

/*
 * Forwards a tap on a search provider's icon to SearchProvidersAdapter.onProviderClick, passing
 * the provider captured by create and the tapped view. onBindViewHolder makes a new instance on
 * each bind, so a recycled icon always targets its current provider.
 */
package com.dalbenex.app.adapters.search;

import android.view.View;

import com.dalbenex.app.data.actions.quick.search.SearchSubaction;

final class ProviderClickListener implements View.OnClickListener {

    private final SearchProvidersAdapter adapter;
    private final SearchSubaction provider;

    private ProviderClickListener(SearchProvidersAdapter adapter, SearchSubaction provider) {
        this.adapter = adapter;
        this.provider = provider;
    }

    public static View.OnClickListener create(SearchProvidersAdapter adapter,
                                              SearchSubaction provider) {
        return new ProviderClickListener(adapter, provider);
    }

    @Override
    public void onClick(View view) {
        adapter.onProviderClick(provider, view);
    }
}

/*
 * Global layout listener that passes one view to SearchProvidersAdapter.updateHeight each time it
 * fires. This lets the adapter size things from measured values rather than from values read
 * before layout.
 */
package com.dalbenex.app.adapters.search;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Calls updateHeight after layout, once the RecyclerView's measured height is known. Added through
 * LayoutListeners.addOneShotGlobalLayoutListener.
 */
final class ProviderHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final SearchProvidersAdapter adapter;
    /**
     * The view whose height updateHeight reads. It is held strongly until the listener is removed.
     */
    private final View view;

    private ProviderHeightListener(SearchProvidersAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(SearchProvidersAdapter adapter,
                                                                 View view) {
        return new ProviderHeightListener(adapter, view);
    }

    @Override
    public void onGlobalLayout() {
        adapter.updateHeight(view);
    }
}

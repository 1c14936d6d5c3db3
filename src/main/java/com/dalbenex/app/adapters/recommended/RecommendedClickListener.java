/*
 * Forwards a click on a recommended item's view to RecommendedAdapter.onItemClick, together with
 * the adapter and item captured by create. The constructor is private, and onBindViewHolder builds
 * a new instance on every bind.
 */
package com.dalbenex.app.adapters.recommended;

import android.view.View;

import com.dalbenex.app.data.categories.AppStoreCategories;

final class RecommendedClickListener implements View.OnClickListener {

    private final RecommendedAdapter adapter;
    private final AppStoreCategories item;

    private RecommendedClickListener(RecommendedAdapter adapter, AppStoreCategories item) {
        this.adapter = adapter;
        this.item = item;
    }

    public static View.OnClickListener create(RecommendedAdapter adapter, AppStoreCategories item) {
        return new RecommendedClickListener(adapter, item);
    }

    @Override
    public void onClick(View view) {
        adapter.onItemClick(item, view);
    }
}

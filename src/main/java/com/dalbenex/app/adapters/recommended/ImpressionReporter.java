/*
 * Packs one impression report into a Runnable for a Worker: run passes the url and item captured
 * by create, the only way to build one, to RecommendedAdapter.reportImpression.
 */
package com.dalbenex.app.adapters.recommended;

import com.dalbenex.app.data.categories.AppStoreCategories;

final class ImpressionReporter implements Runnable {

    private final String url;
    private final AppStoreCategories item;

    private ImpressionReporter(String url, AppStoreCategories item) {
        this.url = url;
        this.item = item;
    }

    public static Runnable create(String url, AppStoreCategories item) {
        return new ImpressionReporter(url, item);
    }

    @Override
    public void run() {
        RecommendedAdapter.reportImpression(url, item);
    }
}

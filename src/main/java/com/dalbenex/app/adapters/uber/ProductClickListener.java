/*
 * Binds one product row's click to its adapter. Each listener holds the adapter and the AppInfo it
 * was made for, and a tap hands both to requestPickup.
 */
package com.dalbenex.app.adapters.uber;

import android.view.View;

import com.dalbenex.app.data.categories.details.AppInfo;

final class ProductClickListener implements View.OnClickListener {

    private final ProductsAdapter adapter;
    private final AppInfo product;

    private ProductClickListener(ProductsAdapter adapter, AppInfo product) {
        this.adapter = adapter;
        this.product = product;
    }

    public static View.OnClickListener create(ProductsAdapter adapter, AppInfo product) {
        return new ProductClickListener(adapter, product);
    }

    @Override
    public void onClick(View view) {
        // The tapped view is passed along with the product.
        adapter.requestPickup(product, view);
    }

}

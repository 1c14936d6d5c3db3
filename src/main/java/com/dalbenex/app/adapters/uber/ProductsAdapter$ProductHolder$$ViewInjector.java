/*
 * Wires a ProductHolder's five view fields to their views in the row layout. Each view is looked
 * up by resource id within source and cast to the field's type; reset clears the fields again.
 */
package com.dalbenex.app.adapters.uber;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dalbenex.app.R;

// ButterKnife finds this injector through its class name
public class ProductsAdapter$ProductHolder$$ViewInjector
        implements Injector<ProductsAdapter.ProductHolder> {

    @Override
    public void inject(Finder finder, ProductsAdapter.ProductHolder target, Object source) {
        // findRequiredView fails with the quoted field description when the row layout lacks the
        // id, so every one of these ids must exist in the layout.
        target.displayName = finder.castView(finder.findRequiredView(source, R.id.display_name, "field 'displayName'"), R.id.display_name, "field 'displayName'");
        target.description = finder.castView(finder.findRequiredView(source, R.id.description, "field 'description'"), R.id.description, "field 'description'");
        target.avatar = finder.castView(finder.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'");
        target.costPerDistance = finder.castView(finder.findRequiredView(source, R.id.cost_per_distance, "field 'costPerDistance'"), R.id.cost_per_distance, "field 'costPerDistance'");
        target.estimate = finder.castView(finder.findRequiredView(source, R.id.estimate, "field 'estimate'"), R.id.estimate, "field 'estimate'");
    }

    @Override
    public void reset(ProductsAdapter.ProductHolder target) {
        // Nulling each field drops the holder's references to the row's views.
        target.displayName = null;
        target.description = null;
        target.avatar = null;
        target.costPerDistance = null;
        target.estimate = null;
    }

}

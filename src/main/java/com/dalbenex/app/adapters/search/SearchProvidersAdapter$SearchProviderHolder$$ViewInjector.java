/*
 * Fills SearchProvidersAdapter.SearchProviderHolder's four fields from the views with ids
 * action_icon, action_name, action_shadow and action_icon_container under source, and reset nulls
 * all four. Each lookup uses findRequiredView, so the item layout must contain every one of these
 * ids or inject fails.
 */
package com.dalbenex.app.adapters.search;

import butterknife.ButterKnife;

import com.dalbenex.app.R;

// ButterKnife finds this injector through its class name.
public class SearchProvidersAdapter$SearchProviderHolder$$ViewInjector implements ButterKnife.Injector<SearchProvidersAdapter.SearchProviderHolder> {

    @Override
    public void inject(ButterKnife.Finder finder, SearchProvidersAdapter.SearchProviderHolder target, Object source) {
        target.icon = finder.castView(finder.findRequiredView(source, R.id.action_icon, "field 'icon'"), R.id.action_icon, "field 'icon'");
        target.name = finder.castView(finder.findRequiredView(source, R.id.action_name, "field 'name'"), R.id.action_name, "field 'name'");
        // shadowView is declared as a plain View, so it needs no castView; the other three are
        // cast to ImageView, TextView and ViewGroup to match their fields.
        target.shadowView = finder.findRequiredView(source, R.id.action_shadow, "field 'shadowView'");
        target.iconContainer = finder.castView(finder.findRequiredView(source, R.id.action_icon_container, "field 'iconContainer'"), R.id.action_icon_container, "field 'iconContainer'");
    }

    @Override
    public void reset(SearchProvidersAdapter.SearchProviderHolder target) {
        target.icon = null;
        target.name = null;
        target.shadowView = null;
        target.iconContainer = null;
    }
}

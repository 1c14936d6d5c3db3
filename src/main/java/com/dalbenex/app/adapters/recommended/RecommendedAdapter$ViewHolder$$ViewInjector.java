/*
 * Fills RecommendedAdapter.ViewHolder's icon and name from the views with ids recommended_icon and
 * recommended_name under source, and reset sets both back to null. Both lookups use
 * findRequiredView, so a layout that lacks either id fails during inject instead of leaving a
 * field null.
 */
package com.dalbenex.app.adapters.recommended;

import butterknife.ButterKnife;

import com.dalbenex.app.R;

// ButterKnife finds this injector through its class name.
public class RecommendedAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<RecommendedAdapter.ViewHolder> {

        @Override
        public void inject(ButterKnife.Finder finder, RecommendedAdapter.ViewHolder target, Object source) {
            target.icon = finder.castView(finder.findRequiredView(source, R.id.recommended_icon, "field 'icon'"), R.id.recommended_icon, "field 'icon'");
            target.name = finder.castView(finder.findRequiredView(source, R.id.recommended_name, "field 'name'"), R.id.recommended_name, "field 'name'");
        }

        @Override
        public void reset(RecommendedAdapter.ViewHolder target) {
            target.icon = null;
            target.name = null;
        }
}

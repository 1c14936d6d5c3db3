/*
 * Binds the views of the inflated recommended layout into RecommendedHandler's package-private
 * fields, and clears them again. inject looks up each view by resource id in source through the
 * ButterKnife Finder. findRequiredView fails when an id is absent, and the description string
 * names the field in that error. reset nulls the same ten fields so the handler no longer holds
 * the views.
 */
package com.dalbenex.app.views;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.dalbenex.app.R;

public class RecommendedHandler$$ViewInjector implements ButterKnife.Injector<RecommendedHandler> {
    @Override
    public void inject(Finder finder, final RecommendedHandler target, Object source) {
        // castView converts the found View to the field's declared type; the three fields typed as
        // plain View skip the cast.
        target.recommendedLayout = finder.castView(finder.findRequiredView(source, R.id.recommended_root_layout, "field 'recommendedLayout'"), R.id.recommended_root_layout, "field 'recommendedLayout'");
        // The viewPager field comes from the id recommended_grid, so that layout entry must be a
        // ViewPager or the cast fails.
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.recommended_grid, "field 'viewPager'"), R.id.recommended_grid, "field 'viewPager'");
        target.recommendedGridContainer = finder.findRequiredView(source, R.id.recommended_grid_container, "field 'recommendedGridContainer'");
        target.circlePageIndicator = finder.castView(finder.findRequiredView(source, R.id.recommended_page_indicator, "field 'circlePageIndicator'"), R.id.recommended_page_indicator, "field 'circlePageIndicator'");
        target.recommendedTitle = finder.castView(finder.findRequiredView(source, R.id.recommended_title, "field 'recommendedTitle'"), R.id.recommended_title, "field 'recommendedTitle'");
        target.appIcon = finder.castView(finder.findRequiredView(source, R.id.app_icon, "field 'appIcon'"), R.id.app_icon, "field 'appIcon'");
        target.appName = finder.castView(finder.findRequiredView(source, R.id.app_name, "field 'appName'"), R.id.app_name, "field 'appName'");
        target.openAppButton = finder.findRequiredView(source, R.id.continue_btn, "field 'openAppButton'");
        target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
        target.emptyView = finder.findRequiredView(source, R.id.empty_grid, "field 'emptyView'");
    }

    @Override
    public void reset(RecommendedHandler target) {
        // Mirrors inject field for field, so a field added there needs a matching line here.
        target.recommendedLayout = null;
        target.viewPager = null;
        target.recommendedGridContainer = null;
        target.circlePageIndicator = null;
        target.recommendedTitle = null;
        target.appIcon = null;
        target.appName = null;
        target.openAppButton = null;
        target.progressBar = null;
        target.emptyView = null;
    }
}

package com.dalbenex.app.views;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.dalbenex.app.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Every id is looked up with findRequiredView, so a layout missing any of them fails at inject
 * with the field's name in the message. castView checks the view type. Fields declared as plain
 * View skip that check.
 */
public class RecommendedHandler$$ViewInjector implements ButterKnife.Injector<RecommendedHandler> {
    @Override
    public void inject(Finder finder, final RecommendedHandler target, Object source) {
        target.rateLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.recommended_root_layout, "field 'rateLayout'"), R.id.recommended_root_layout, "field 'rateLayout'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.recommended_grid, "field 'viewPager'"), R.id.recommended_grid, "field 'viewPager'");
        target.recommendedGridContainer = (View) finder.findRequiredView(source, R.id.recommended_grid_container, "field 'recommendedGridContainer'");
        target.circlePageIndicator = (CirclePageIndicator) finder.castView((View) finder.findRequiredView(source, R.id.recommended_page_indicator, "field 'circlePageIndicator'"), R.id.recommended_page_indicator, "field 'circlePageIndicator'");
        target.recommendedTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.recommended_title, "field 'recommendedTitle'"), R.id.recommended_title, "field 'recommendedTitle'");
        target.appIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.app_icon, "field 'appIcon'"), R.id.app_icon, "field 'appIcon'");
        target.appName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.app_name, "field 'appName'"), R.id.app_name, "field 'appName'");
        target.openPlayStore = (View) finder.findRequiredView(source, R.id.continue_btn, "field 'openPlayStore'");
        target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
        target.emptyView = (View) finder.findRequiredView(source, R.id.empty_grid, "field 'emptyView'");
    }

    @Override
    public void reset(RecommendedHandler target) {
        target.rateLayout = null;
        target.viewPager = null;
        target.recommendedGridContainer = null;
        target.circlePageIndicator = null;
        target.recommendedTitle = null;
        target.appIcon = null;
        target.appName = null;
        target.openPlayStore = null;
        target.progressBar = null;
        target.emptyView = null;
    }
}

/*
 * Binds SearchPanel's header, back button, search box, page indicator and pager by id from the
 * given source and hooks the back click listener; reset clears those six fields.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.ButterKnife;

import com.dalbenex.app.R;

public class SearchPanel$$ViewInjector implements ButterKnife.Injector<SearchPanel> {
    @Override // butterknife.ButterKnife.Injector
    public void inject(ButterKnife.Finder finder, SearchPanel target, Object source) {
        target.headerBackground = finder.castView(finder.findRequiredView(source, R.id.header_background, "field 'headerBackground'"), R.id.header_background, "field 'headerBackground'");
        target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
        // One lookup feeds both the navigationButton field and the click listener.
        View view = finder.findRequiredView(source, R.id.header_back_button, "field 'navigationButton' and method 'onHeaderBackButtonClick'");
        target.navigationButton = finder.castView(view, R.id.header_back_button, "field 'navigationButton'");
        view.setOnClickListener(new SearchBackClickListener(this, target));
        target.searchBox = finder.castView(finder.findRequiredView(source, R.id.search_box, "field 'searchBox'"), R.id.search_box, "field 'searchBox'");
        // castView casts each found view, so the layout must hold a CirclePageIndicator and a
        // ViewPager under these ids.
        target.circlePageIndicator = finder.castView(finder.findRequiredView(source, R.id.search_page_indicator, "field 'circlePageIndicator'"), R.id.search_page_indicator, "field 'circlePageIndicator'");
        target.searchPager = finder.castView(finder.findRequiredView(source, R.id.search_pager, "field 'searchPager'"), R.id.search_pager, "field 'searchPager'");
    }

    @Override // butterknife.ButterKnife.Injector
    public void reset(SearchPanel target) {
        // Only the fields go to null; the listener stays on the back button view.
        target.headerBackground = null;
        target.headerTitle = null;
        target.navigationButton = null;
        target.searchBox = null;
        target.circlePageIndicator = null;
        target.searchPager = null;
    }
}

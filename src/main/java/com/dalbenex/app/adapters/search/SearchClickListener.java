package com.dalbenex.app.adapters.search;

import android.view.View;
import android.widget.ViewSwitcher;

/**
 * Holds the views of one tutorial page so the adapter's shared handler can act on them. The
 * clicked view is passed last.
 */
final class SearchClickListener implements View.OnClickListener {

    private final TutorialPagerAdapter owner;
    private final ViewSwitcher switcher;
    private final View headerView;
    private final View bodyView;
    private final View footerView;
    private final View toggleView;
    private final View closeView;

    private SearchClickListener(TutorialPagerAdapter owner, ViewSwitcher switcher, View headerView, View bodyView, View footerView, View toggleView, View closeView) {
        this.owner = owner;
        this.switcher = switcher;
        this.headerView = headerView;
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.toggleView = toggleView;
        this.closeView = closeView;
    }

    public static View.OnClickListener create(TutorialPagerAdapter owner, ViewSwitcher switcher, View headerView, View bodyView, View footerView, View toggleView, View closeView) {
        return new SearchClickListener(owner, switcher, headerView, bodyView, footerView, toggleView, closeView);
    }

    @Override
    public void onClick(View view) {
        // Every click goes to the owning adapter, so this listener keeps no state of its own
        // between clicks.
        owner.playTutorialStep(switcher, headerView, bodyView, footerView, toggleView, closeView, view);
    }

}

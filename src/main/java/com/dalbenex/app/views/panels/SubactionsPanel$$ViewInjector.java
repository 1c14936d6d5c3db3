/*
 * ButterKnife view binder for SubactionsPanel: inject looks up each annotated id in the source
 * through the Finder, casts the view to the field's type and assigns it. The back button lookup
 * also attaches a SubactionsBackClickListener. findRequiredView fails if an id is missing from the
 * inflated layout, and the description string names the field in that error. reset nulls every
 * bound field.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dalbenex.app.R;

public class SubactionsPanel$$ViewInjector implements Injector<SubactionsPanel> {
  @Override public void inject(final Finder finder, final SubactionsPanel target, Object source) {
    target.headerBackground = finder.castView(finder.findRequiredView(source, R.id.header_background, "field 'headerBackground'"), R.id.header_background, "field 'headerBackground'");
    target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    View view;
    // One lookup serves both the field and the click binding, so the error text names both if the
    // view is missing.
    view = finder.findRequiredView(source, R.id.header_back_button, "field 'navigationButton' and method 'onHeaderBackButtonClick'");
    target.navigationButton = finder.castView(view, R.id.header_back_button, "field 'navigationButton'");
    view.setOnClickListener(new SubactionsBackClickListener(this, target));
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.subactions_list, "field 'recyclerView'"), R.id.subactions_list, "field 'recyclerView'");
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'"), R.id.swipe_refresh, "field 'swipeRefreshLayout'");
    target.emptyView = finder.castView(finder.findRequiredView(source, R.id.empty, "field 'emptyView'"), R.id.empty, "field 'emptyView'");
  }
  /**
   * Clearing the references lets the views be collected once the panel is unbound; the fields must
   * not be used again until inject runs.
   */
  @Override public void reset(SubactionsPanel target) {
    target.headerBackground = null;
    target.headerTitle = null;
    target.navigationButton = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;
    target.emptyView = null;
  }
}

/*
 * Fills a SubactionOptionsHolder's title and icon fields from the views with ids title_view and
 * icon_view under the given source. ButterKnife.inject in the holder's constructor reaches this
 * class, and reset clears both fields again.
 */
package com.dalbenex.app.adapters.actions;

import android.view.View;

import butterknife.ButterKnife;

import com.dalbenex.app.R;
import com.dalbenex.app.adapters.actions.SubactionsAdapter.SubactionOptionsHolder;

public class SubactionsAdapter$SubactionOptionsHolder$$ViewInjector implements ButterKnife.Injector<SubactionOptionsHolder> {
  @Override public void inject(ButterKnife.Finder finder, SubactionOptionsHolder target, Object source) {
    View view;
    // A required lookup, so a layout without either id fails here rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.title_view, "field 'title'");
    target.title = finder.castView(view, R.id.title_view, "field 'title'");
    view = finder.findRequiredView(source, R.id.icon_view, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon_view, "field 'icon'");
  }

  @Override public void reset(SubactionOptionsHolder target) {
    target.title = null;
    target.icon = null;
  }
}

/*
 * Binds EditActionsPanel's views from its inflated layout. inject finds the header background,
 * header title, actions list, progress bar and added counter by id, and casts each into the panel
 * field of the same name. It also sets a click listener on the header back button that calls
 * onHeaderBackButtonClick, and reset nulls the five fields.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.ButterKnife;

import com.dalbenex.app.R;

public class EditActionsPanel$$ViewInjector implements ButterKnife.Injector<EditActionsPanel> {
  @Override public void inject(ButterKnife.Finder finder, final EditActionsPanel target, Object source) {
    // findRequiredView throws if the id is missing, and castView throws if the view has another
    // type; the quoted string names the field in that message.
    target.headerBackground = finder.castView(finder.findRequiredView(source, R.id.header_background, "field 'headerBackground'"), R.id.header_background, "field 'headerBackground'");
    target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    target.actionsRecyclerView = finder.castView(finder.findRequiredView(source, R.id.actions_recycler_view, "field 'actionsRecyclerView'"), R.id.actions_recycler_view, "field 'actionsRecyclerView'");
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
    target.addedCounter = finder.castView(finder.findRequiredView(source, R.id.added_counter, "field 'addedCounter'"), R.id.added_counter, "field 'addedCounter'");
    ((View) finder.findRequiredView(source, R.id.header_back_button, "method 'onHeaderBackButtonClick'")).setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.onHeaderBackButtonClick(view);
        }
      }
    );
  }

  @Override public void reset(EditActionsPanel target) {
    target.headerBackground = null;
    target.headerTitle = null;
    target.actionsRecyclerView = null;
    target.progressBar = null;
    target.addedCounter = null;
  }
}

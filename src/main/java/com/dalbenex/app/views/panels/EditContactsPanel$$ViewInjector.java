/*
 * Binds the nine views of an inflated EditContactsPanel to its fields and gives the header back
 * button a click listener. reset clears the same nine fields again. Each view is found through the
 * finder from the source passed in.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalbenex.app.R;

public class EditContactsPanel$$ViewInjector implements ButterKnife.Injector<EditContactsPanel> {
  @Override public void inject(ButterKnife.Finder finder, final EditContactsPanel target, Object source) {
    // Each required lookup fails if the id is missing from the layout, and the quoted text names
    // the field in that failure. castView then checks the view against the field's type.
    target.header = finder.castView(finder.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'");
    target.headerBackground = finder.castView(finder.findRequiredView(source, R.id.header_background, "field 'headerBackground'"), R.id.header_background, "field 'headerBackground'");
    target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    target.contactsRecyclerView = finder.castView(finder.findRequiredView(source, R.id.contacts_recycler_view, "field 'contactsRecyclerView'"), R.id.contacts_recycler_view, "field 'contactsRecyclerView'");
    target.searchBox = finder.castView(finder.findRequiredView(source, R.id.contacts_search_box, "field 'searchBox'"), R.id.contacts_search_box, "field 'searchBox'");
    target.searchBoxContainer = finder.castView(finder.findRequiredView(source, R.id.search_box_container, "field 'searchBoxContainer'"), R.id.search_box_container, "field 'searchBoxContainer'");
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
    // shadowView and noContactsView are plain Views, so no cast is needed.
    target.shadowView = finder.findRequiredView(source, R.id.shadow_view, "field 'shadowView'");
    target.noContactsView = finder.findRequiredView(source, R.id.no_contacts, "field 'noContactsView'");
    View view;
    // The back button has no field of its own; it is found only to attach the listener.
    view = finder.findRequiredView(source, R.id.header_back_button, "method 'onHeaderBackButtonClick'");
    // The debounced listener means a quick double tap runs the back handling once, so the save and
    // the ContactActionsEvent are not sent twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onHeaderBackButtonClick(
            v
          );
        }
      });
  }

  /**
   * Only the nine fields are nulled; the back button's listener stays on its view.
   */
  @Override public void reset(EditContactsPanel target) {
    target.header = null;
    target.headerBackground = null;
    target.headerTitle = null;
    target.contactsRecyclerView = null;
    target.searchBox = null;
    target.searchBoxContainer = null;
    target.progressBar = null;
    target.shadowView = null;
    target.noContactsView = null;
  }
}

/*
 * Binds the views of an inflated EditContactSubactionsPanel to its fields and wires its two click
 * handlers, one for remove and one for the header back button; reset clears the fields again.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalbenex.app.R;

public class EditContactSubactionsPanel$$ViewInjector implements ButterKnife.Injector<EditContactSubactionsPanel> {
  @Override public void inject(ButterKnife.Finder finder, final EditContactSubactionsPanel target, Object source) {
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that failure; castView then checks the view against the field's type.
    target.headerBackground = finder.castView(finder.findRequiredView(source, R.id.header_background, "field 'headerBackground'"), R.id.header_background, "field 'headerBackground'");
    target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    target.contactImage = finder.castView(finder.findRequiredView(source, R.id.contact_image, "field 'contactImage'"), R.id.contact_image, "field 'contactImage'");
    target.subactionsRecyclerView = finder.castView(finder.findRequiredView(source, R.id.subactions, "field 'subactionsRecyclerView'"), R.id.subactions, "field 'subactionsRecyclerView'");
    View view;
    // The remove button is looked up once and used both for its field and for its click listener.
    view = finder.findRequiredView(source, R.id.button_remove, "field 'removeButton' and method 'onRemoveButtonClick'");
    target.removeButton = finder.castView(view, R.id.button_remove, "field 'removeButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onRemoveButtonClick(
            v
          );
        }
      });
    target.buttonRemoveDivider = finder.findRequiredView(source, R.id.button_remove_divider, "field 'buttonRemoveDivider'");
    // The back button has no field; it is found only to attach a listener that calls
    // onHeaderBackButtonClick.
    view = finder.findRequiredView(source, R.id.header_back_button, "method 'onHeaderBackButtonClick'");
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
   * Only the fields are nulled; the listeners set in inject stay on their views.
   */
  @Override public void reset(EditContactSubactionsPanel target) {
    target.headerBackground = null;
    target.headerTitle = null;
    target.contactImage = null;
    target.subactionsRecyclerView = null;
    target.removeButton = null;
    target.buttonRemoveDivider = null;
  }
}

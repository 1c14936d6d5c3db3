/*
 * Binds EditSubactionsPanel's view fields to the children found by id under the given source and
 * attaches listeners to the remove and back buttons; reset clears the fields again.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.ButterKnife;

import com.dalbenex.app.R;

public class EditSubactionsPanel$$ViewInjector implements ButterKnife.Injector<EditSubactionsPanel> {
    @Override // butterknife.ButterKnife.Injector
    public void inject(ButterKnife.Finder finder, EditSubactionsPanel target, Object source) {
        // findRequiredView fails with the given description when the id is absent, so each id here
        // must exist in the inflated layout.
        target.headerBackground = finder.castView(finder.findRequiredView(source, R.id.header_background, "field 'headerBackground'"), R.id.header_background, "field 'headerBackground'");
        target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
        target.subactionsRecyclerView = finder.castView(finder.findRequiredView(source, R.id.subactions, "field 'subactionsRecyclerView'"), R.id.subactions, "field 'subactionsRecyclerView'");
        // One lookup feeds both the removeButton field and the click listener built from this
        // injector and the target.
        View view = finder.findRequiredView(source, R.id.button_remove, "field 'removeButton' and method 'onRemoveButtonClick'");
        target.removeButton = finder.castView(view, R.id.button_remove, "field 'removeButton'");
        view.setOnClickListener(new EditSubactionsRemoveClickListener(this, target));
        target.buttonRemoveDivider = finder.findRequiredView(source, R.id.button_remove_divider, "field 'buttonRemoveDivider'");
        ((View) finder.findRequiredView(source, R.id.header_back_button, "method 'onHeaderBackButtonClick'")).setOnClickListener(new EditSubactionsBackClickListener(this, target));
    }

    @Override // butterknife.ButterKnife.Injector
    public void reset(EditSubactionsPanel target) {
        // Only the view fields go to null; the click listeners set in inject stay on their views.
        target.headerBackground = null;
        target.headerTitle = null;
        target.subactionsRecyclerView = null;
        target.removeButton = null;
        target.buttonRemoveDivider = null;
    }
}

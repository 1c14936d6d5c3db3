/*
 * Fills the avatar and name fields of ItemViewHolder from an edit-list cell through ButterKnife,
 * and reset clears both. Both ids are required, so a layout that lacks either makes the finder
 * fail with the field named in the description.
 */
package com.dalbenex.app.adapters.actions;

import android.view.View;

import butterknife.ButterKnife;

import com.dalbenex.app.R;

/** A {@code ButterKnife.Injector} for use with {@link EditActionsAdapter.ItemViewHolder}. */
public class EditActionsAdapter$ItemViewHolder$$ViewInjector implements ButterKnife.Injector<EditActionsAdapter.ItemViewHolder> {
    public void inject(ButterKnife.Finder finder, final EditActionsAdapter.ItemViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.action_icon, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.action_icon, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.action_name, "field 'name'");
        target.name = finder.castView(view, R.id.action_name, "field 'name'");
    }

    /**
     * Nulls both fields so the holder keeps no views.
     */
    @Override
    public void reset(EditActionsAdapter.ItemViewHolder target) {
        target.avatar = null;
        target.name = null;
    }
}

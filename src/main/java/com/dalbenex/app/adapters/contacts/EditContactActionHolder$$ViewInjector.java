/*
 * Generated Butter Knife injector for EditContactActionHolder, run when the holder's constructor
 * calls ButterKnife.inject. One local view is reused for each lookup, then cast to the field's
 * declared type and assigned.
 */
package com.dalbenex.app.adapters.contacts;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.dalbenex.app.R;

/**
 * edit_contact_action_item must contain all three ids, since each lookup is required.
 */
public class EditContactActionHolder$$ViewInjector
    implements ButterKnife.Injector<EditContactActionHolder> {
  @Override public void inject(Finder finder, EditContactActionHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_image, "field 'image'");
    // action_image must be a RoundedImageView and action_checkmark an ImageView to match the field
    // types, or castView fails.
    target.image = finder.castView(view, R.id.action_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.action_name, "field 'name'");
    target.name = finder.castView(view, R.id.action_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.action_checkmark, "field 'checkmarkView'");
    target.checkmarkView = finder.castView(view, R.id.action_checkmark, "field 'checkmarkView'");
  }

  /**
   * Clears only the references to the three views.
   */
  @Override public void reset(EditContactActionHolder target) {
    target.image = null;
    target.name = null;
    target.checkmarkView = null;
  }
}

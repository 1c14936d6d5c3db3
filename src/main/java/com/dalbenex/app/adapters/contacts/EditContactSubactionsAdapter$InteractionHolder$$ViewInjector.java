/*
 * Generated injector for the nested InteractionHolder of EditContactSubactionsAdapter. The dollar
 * signs in the class name follow Butter Knife's naming scheme, which is how it finds this class
 * from the holder's class.
 */
package com.dalbenex.app.adapters.contacts;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.dalbenex.app.R;

/**
 * edit_contact_subaction_item must contain both ids, or findRequiredView fails when the holder is
 * built.
 */
public class EditContactSubactionsAdapter$InteractionHolder$$ViewInjector
    implements ButterKnife.Injector<EditContactSubactionsAdapter.InteractionHolder> {
  @Override public void inject(Finder finder, EditContactSubactionsAdapter.InteractionHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.interaction_text, "field 'interactionTitle'");
    // interaction_text must be of the interactionTitle field's type, or castView fails; the same
    // holds for interaction_icon below.
    target.interactionTitle = finder.castView(view, R.id.interaction_text, "field 'interactionTitle'");
    view = finder.findRequiredView(source, R.id.interaction_icon, "field 'interactionIcon'");
    target.interactionIcon = finder.castView(view, R.id.interaction_icon, "field 'interactionIcon'");
  }

  @Override public void reset(EditContactSubactionsAdapter.InteractionHolder target) {
    target.interactionTitle = null;
    target.interactionIcon = null;
  }
}

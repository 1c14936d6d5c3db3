package com.dalbenex.app.adapters.contacts;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.dalbenex.app.R;

/**
 * contact_subaction_item must contain both ids, or findRequiredView fails when the holder is
 * built.
 */
public class ContactSubactionsAdapter$ViewHolder$$ViewInjector
    implements ButterKnife.Injector<ContactSubactionsAdapter$ViewHolder> {
  @Override public void inject(Finder finder, ContactSubactionsAdapter$ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_image, "field 'icon'");
    target.icon = finder.castView(view, R.id.action_image, "field 'icon'");
    view = finder.findRequiredView(source, R.id.action_name, "field 'title'");
    target.title = finder.castView(view, R.id.action_name, "field 'title'");
  }

  @Override public void reset(ContactSubactionsAdapter$ViewHolder target) {
    target.icon = null;
    target.title = null;
  }
}

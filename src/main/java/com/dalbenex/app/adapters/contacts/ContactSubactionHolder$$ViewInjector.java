/*
 * Generated injector for ContactSubactionHolder. The icon field comes from action_image and the
 * title from action_name, so the ids differ from the field names.
 */
package com.dalbenex.app.adapters.contacts;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.dalbenex.app.R;

/**
 * contact_subaction_item must contain both ids, or findRequiredView fails when the holder is
 * built.
 */
public class ContactSubactionHolder$$ViewInjector
    implements ButterKnife.Injector<ContactSubactionHolder> {
  @Override public void inject(Finder finder, ContactSubactionHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_image, "field 'icon'");
    // action_image must be an IconTextView to match the field type, or castView fails.
    target.icon = finder.castView(view, R.id.action_image, "field 'icon'");
    view = finder.findRequiredView(source, R.id.action_name, "field 'title'");
    target.title = finder.castView(view, R.id.action_name, "field 'title'");
  }

  @Override public void reset(ContactSubactionHolder target) {
    target.icon = null;
    target.title = null;
  }
}

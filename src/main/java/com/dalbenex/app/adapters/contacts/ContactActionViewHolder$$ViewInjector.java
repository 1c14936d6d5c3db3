/*
 * Generated injector for ContactActionViewHolder that implements the raw Injector interface. Its
 * Object overloads cast the target and forward to the typed inject and reset, which touch the
 * fields.
 */
package com.dalbenex.app.adapters.contacts;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dalbenex.app.R;

/**
 * Fills image and name from the row view; the cast fails if action_image is not a
 * RoundedImageView.
 */
public class ContactActionViewHolder$$ViewInjector implements Injector {
  @Override public void inject(Finder finder, Object target, Object source) {
    // Passing a holder of another type throws ClassCastException before any lookup.
    inject(finder, (ContactActionViewHolder) target, source);
  }

  @Override public void reset(Object target) {
    reset((ContactActionViewHolder) target);
  }

  public void inject(Finder finder, ContactActionViewHolder target, Object source) {
    // The quoted text is only the field name used in the error message when the lookup or the cast
    // fails.
    target.image = finder.castView(finder.findRequiredView(source, R.id.action_image, "field 'image'"), R.id.action_image, "field 'image'");
    // findRequiredView fails if action_name is missing from contact_action_item.
    target.name = finder.castView(finder.findRequiredView(source, R.id.action_name, "field 'name'"), R.id.action_name, "field 'name'");
  }

  /**
   * Only nulls the fields; the views themselves are left untouched.
   */
  public void reset(ContactActionViewHolder target) {
    target.image = null;
    target.name = null;
  }
}

/*
 * Butter Knife injector that ContactOptionHolder's constructor triggers. It looks up each id in
 * the row view, casts it to the field's type and stores it, reusing one local for both lookups.
 */
package com.dalbenex.app.adapters.contacts;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.dalbenex.app.R;

/**
 * findRequiredView fails when the layout lacks either id, so option_item must contain both views.
 */
public class ContactOptionHolder$$ViewInjector
    implements ButterKnife.Injector<ContactOptionHolder> {
  @Override public void inject(Finder finder, ContactOptionHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'title'");
    target.title = finder.castView(view, R.id.title_view, "field 'title'");
    view = finder.findRequiredView(source, R.id.icon_view, "field 'icon'");
    // icon_view must be a RoundedImageView to match the field type, or the cast fails.
    target.icon = finder.castView(view, R.id.icon_view, "field 'icon'");
  }

  /**
   * reset only drops the two references; the views themselves are untouched.
   */
  @Override public void reset(ContactOptionHolder target) {
    target.title = null;
    target.icon = null;
  }
}

/*
 * Raw Injector for ContactSubactionsRowHolder. Its Object overloads cast and forward to the typed
 * ones, which set or clear the single list field.
 */
package com.dalbenex.app.adapters.contacts;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dalbenex.app.R;

/**
 * Fills interactionsList; the layout must hold subactions_list as a RecyclerView or injection
 * fails.
 */
public class ContactSubactionsRowHolder$$ViewInjector implements Injector {
  @Override public void inject(Finder finder, Object target, Object source) {
    // A target of any other type throws ClassCastException here.
    inject(finder, (ContactSubactionsRowHolder) target, source);
  }

  @Override public void reset(Object target) {
    reset((ContactSubactionsRowHolder) target);
  }

  public void inject(Finder finder, ContactSubactionsRowHolder target, Object source) {
    target.interactionsList = finder.castView(finder.findRequiredView(source, R.id.subactions_list, "field 'interactionsList'"), R.id.subactions_list, "field 'interactionsList'");
  }

  public void reset(ContactSubactionsRowHolder target) {
    // Clears only the reference; the nested RecyclerView itself is untouched.
    target.interactionsList = null;
  }
}

package com.dalbenex.app.adapters.contacts;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dalbenex.app.R;

/**
 * Fills interactionsList; the layout must hold subactions_list as a RecyclerView or injection
 * fails.
 */
public class ContactActionsAdapter$ContactSubactionViewHolder$$ViewInjector implements Injector {
  @Override public void inject(Finder finder, Object target, Object source) {
    inject(finder, (ContactActionsAdapter$ContactSubactionViewHolder) target, source);
  }

  @Override public void reset(Object target) {
    reset((ContactActionsAdapter$ContactSubactionViewHolder) target);
  }

  public void inject(Finder finder, ContactActionsAdapter$ContactSubactionViewHolder target, Object source) {
    target.interactionsList = (android.support.v7.widget.RecyclerView) finder.castView(finder.findRequiredView(source, R.id.subactions_list, "field 'interactionsList'"), R.id.subactions_list, "field 'interactionsList'");
  }

  public void reset(ContactActionsAdapter$ContactSubactionViewHolder target) {
    target.interactionsList = null;
  }
}

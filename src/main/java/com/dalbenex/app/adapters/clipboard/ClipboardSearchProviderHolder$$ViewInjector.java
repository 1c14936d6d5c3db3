/*
 * Butter Knife injector for ClipboardSearchProviderHolder, written against the raw Injector
 * interface. The Object overloads cast the target and hand off to the typed overloads, which do
 * the lookups and the clearing.
 */
package com.dalbenex.app.adapters.clipboard;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dalbenex.app.R;

/**
 * Fills the holder's title and icon from the row view and nulls them again on reset.
 */
public class ClipboardSearchProviderHolder$$ViewInjector implements Injector {
  @Override public void inject(Finder finder, Object target, Object source) {
    // A target of another type throws ClassCastException here, before any view is looked up.
    inject(finder, (ClipboardSearchProviderHolder) target, source);
  }

  @Override public void reset(Object target) {
    reset((ClipboardSearchProviderHolder) target);
  }

  public void inject(Finder finder, ClipboardSearchProviderHolder target, Object source) {
    // findRequiredView fails if title_view or icon_view is missing from the layout; the quoted
    // text names the field in that error.
    target.title = finder.castView(finder.findRequiredView(source, R.id.title_view, "field 'title'"), R.id.title_view, "field 'title'");
    // icon_view must be an ImageView, or castView fails.
    target.icon = finder.castView(finder.findRequiredView(source, R.id.icon_view, "field 'icon'"), R.id.icon_view, "field 'icon'");
  }

  public void reset(ClipboardSearchProviderHolder target) {
    target.title = null;
    target.icon = null;
  }
}

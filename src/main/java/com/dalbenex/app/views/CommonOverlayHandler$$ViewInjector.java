/*
 * Binds CommonOverlayHandler's text view from the inflated overlay by id, failing if the layout
 * lacks it; reset nulls the field.
 */
package com.dalbenex.app.views;

import android.view.View;

import butterknife.ButterKnife;

import com.dalbenex.app.R;

public class CommonOverlayHandler$$ViewInjector implements ButterKnife.Injector<com.dalbenex.app.views.CommonOverlayHandler> {
  @Override public void inject(butterknife.ButterKnife.Finder finder, com.dalbenex.app.views.CommonOverlayHandler target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_overlay_text, "field 'textView'");
    target.textView = finder.castView(view, R.id.common_overlay_text, "field 'textView'");
  }

  @Override public void reset(com.dalbenex.app.views.CommonOverlayHandler target) {
    target.textView = null;
  }
}

package com.dalbenex.app.views.panels;

import android.graphics.Typeface;

import com.dalbenex.app.utils.HashUtils;
import com.dalbenex.app.utils.TypefaceCache;
import com.squareup.picasso.Callback;

class ContactImageLoadCallback implements Callback {
  final EditContactSubactionsPanel panel;

  ContactImageLoadCallback(EditContactSubactionsPanel panel) {
    this.panel = panel;
  }

  /**
   * onSuccess() is intentionally empty, so nothing in the panel changes on this path.
   */
  @Override
  public void onSuccess() {
  }

  // Image could not be loaded: show a text placeholder instead.
  @Override
  public void onError() {
    Typeface typeface = TypefaceCache.loadTypeface(this.panel.getContext(), "fonts/Roboto-Light.ttf");
    this.panel.contactImage.setTypeFace(typeface);
    // Colour and name are read from panel.action at call time, not when the callback was created.
    this.panel.contactImage.setBackgroundColor(this.panel.action.color);
    this.panel.contactImage.setText(HashUtils.capitalizeFirst(this.panel.action.getName()));
  }
}

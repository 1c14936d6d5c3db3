/*
 * Butter Knife binder for RateHandler. inject looks up four required views in source, casts them
 * into RateHandler's fields, and attaches click listeners to the rate, never and later buttons.
 * reset sets the fields back to null.
 */
package com.dalbenex.app.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dalbenex.app.R;

public class RateHandler$$ViewInjector implements Injector<RateHandler> {
 @Override
 public void reset(RateHandler target) {
   target.headerBackground = null;
   target.rateLayout = null;
   target.buttonLayout = null;
   target.rateButton = null;
 }

 @Override
 public void inject(final Finder finder, final RateHandler target, Object source) {
   // findRequiredView fails when the id is missing from source. The quoted text names the field or
   // method in that error.
   target.headerBackground = finder.castView(finder.findRequiredView(source, R.id.header_background, "field 'headerBackground'"), R.id.header_background, "field 'headerBackground'");
   target.rateLayout = finder.castView(finder.findRequiredView(source, R.id.rate_root_layout, "field 'rateLayout'"), R.id.rate_root_layout, "field 'rateLayout'");
   target.buttonLayout = finder.castView(finder.findRequiredView(source, R.id.buttons_background, "field 'buttonLayout'"), R.id.buttons_background, "field 'buttonLayout'");
   View view;
   view = finder.findRequiredView(source, R.id.rate_btn, "field 'rateButton' and method 'onRateButtonClick'");
   target.rateButton = finder.castView(view, R.id.rate_btn, "field 'rateButton'");
   // The view stored as rateButton is the same one that gets the rate click listener, so the field
   // and its handler always refer to one view.
   view.setOnClickListener(
       new RateButtonClickListener(this, target));
   view = finder.findRequiredView(source, R.id.rate_never_btn, "method 'onRateNeverButtonClick'");
   view.setOnClickListener(
       new RateNeverClickListener(this, target));
   view = finder.findRequiredView(source, R.id.rate_later_btn, "method 'onRateLaterButtonClick'");
   view.setOnClickListener(
       new RateLaterClickListener(this, target));
 }
}

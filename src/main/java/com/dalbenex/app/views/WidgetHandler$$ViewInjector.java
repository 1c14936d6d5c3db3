/*
 * Binds WidgetHandler's view fields to views found by id under source. inject looks up each
 * required view and casts it where the field type is narrower than View; reset sets the same
 * fields back to null. If a required view is missing from the layout, the finder throws and names
 * the field in its message.
 */
package com.dalbenex.app.views;

import butterknife.ButterKnife;

import com.dalbenex.app.R;

public class WidgetHandler$$ViewInjector
  implements ButterKnife.Injector<WidgetHandler>
{
  @Override
  public void inject(ButterKnife.Finder finder, WidgetHandler target, Object source)
  {
    target.containerView = finder.castView(finder.findRequiredView(source, R.id.container, "field 'containerView'"), R.id.container, "field 'containerView'");
    target.removeConfigureView = finder.findRequiredView(source, R.id.remove_and_configure, "field 'removeConfigureView'");
    target.backgroundGradientView = finder.findRequiredView(source, R.id.background_gradient, "field 'backgroundGradientView'");
    target.seekBarContainer = finder.findRequiredView(source, R.id.seek_bar_container, "field 'seekBarContainer'");
    target.seekBar = finder.castView(finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'"), R.id.seek_bar, "field 'seekBar'");
  }

  @Override
  public void reset(WidgetHandler target)
  {
    target.containerView = null;
    target.removeConfigureView = null;
    target.backgroundGradientView = null;
    target.seekBarContainer = null;
    target.seekBar = null;
  }
}

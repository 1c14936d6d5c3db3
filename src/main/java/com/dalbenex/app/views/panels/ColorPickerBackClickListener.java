/*
 * Routes taps on the color picker's header back button to
 * ColorPickerPanel.onHeaderBackButtonClick, with the DebouncingOnClickListener base class dropping
 * repeat taps that arrive before it re-enables clicks.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ColorPickerBackClickListener extends DebouncingOnClickListener {
  final ColorPickerPanel$$ViewInjector injector;
  final ColorPickerPanel panel;
  ColorPickerBackClickListener(ColorPickerPanel$$ViewInjector injector, ColorPickerPanel panel) {
    this.injector = injector;
    this.panel = panel;
  }
  @Override public void doClick(View view) {
    panel.onHeaderBackButtonClick(view);
  }
}

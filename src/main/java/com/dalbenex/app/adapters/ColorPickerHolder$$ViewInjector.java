/*
 * Generated Butter Knife injector for ColorPickerHolder. ButterKnife.inject in the holder's
 * constructor calls inject with the row view as the source, and reset is its counterpart that
 * nulls the same fields.
 */
package com.dalbenex.app.adapters;

import butterknife.ButterKnife;

import com.dalbenex.app.R;

/**
 * Binds the swatch, label and check mark from color_picker_item; a missing id or a wrong view type
 * makes injection throw.
 */
public class ColorPickerHolder$$ViewInjector implements ButterKnife.Injector<ColorPickerHolder> {
  @Override public void inject(ButterKnife.Finder finder, final ColorPickerHolder target, Object source) {
    // castView assigns to an ImageView field, so the color id must name an ImageView in the row
    // layout.
    target.colorView = finder.castView(finder.findRequiredView(source, R.id.color, "field 'colorView'"), R.id.color, "field 'colorView'");
    target.colorName = finder.castView(finder.findRequiredView(source, R.id.color_name, "field 'colorName'"), R.id.color_name, "field 'colorName'");
    target.colorCheck = finder.castView(finder.findRequiredView(source, R.id.color_check, "field 'colorCheck'"), R.id.color_check, "field 'colorCheck'");
  }

  /**
   * Drops the view references held by the holder.
   */
  @Override public void reset(ColorPickerHolder target) {
    target.colorView = null;
    target.colorName = null;
    target.colorCheck = null;
  }
}

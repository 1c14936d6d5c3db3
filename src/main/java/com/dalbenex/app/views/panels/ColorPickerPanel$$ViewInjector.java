/*
 * Binds ColorPickerPanel's views from its inflated layout. inject finds the grid, header
 * background and header title by id and casts each into the panel's field. It also wires the
 * header back button to onHeaderBackButtonClick, and reset clears the three fields.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.ButterKnife;

import com.dalbenex.app.R;

public class ColorPickerPanel$$ViewInjector implements ButterKnife.Injector<ColorPickerPanel> {
  @Override public void inject(ButterKnife.Finder finder, final ColorPickerPanel target, Object source) {
    // findRequiredView throws if the id is absent from the layout, so the layout must contain
    // every one of these views.
    target.gridView = finder.castView(finder.findRequiredView(source, R.id.grid, "field 'gridView'"), R.id.grid, "field 'gridView'");
    target.headerBackground = finder.castView(finder.findRequiredView(source, R.id.header_background, "field 'headerBackground'"), R.id.header_background, "field 'headerBackground'");
    target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    ((View) finder.findRequiredView(source, R.id.header_back_button, "method 'onHeaderBackButtonClick'")).setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.onHeaderBackButtonClick(view);
        }
      }
    );
  }

  /**
   * The back button keeps its click listener; only the field references are dropped.
   */
  @Override public void reset(ColorPickerPanel target) {
    target.gridView = null;
    target.headerBackground = null;
    target.headerTitle = null;
  }
}

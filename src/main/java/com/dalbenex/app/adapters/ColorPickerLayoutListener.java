/*
 * Global layout listener that asks the color picker adapter to resize one captured item view
 * whenever the view tree it observes finishes a layout pass.
 */
package com.dalbenex.app.adapters;

import android.view.View;
import android.view.ViewTreeObserver;

final class ColorPickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final ColorPickerAdapter adapter;
    private final View view;

    private ColorPickerLayoutListener(ColorPickerAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(ColorPickerAdapter adapter, View view) {
        return new ColorPickerLayoutListener(adapter, view);
    }

    @Override
    public void onGlobalLayout() {
        // Android calls this on each global layout pass while the listener stays registered, so
        // resizeItem can run many times.
        adapter.resizeItem(view);
    }
}

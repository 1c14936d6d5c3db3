/*
 * Click listener that holds a color entry's text and its view holder and hands each click, with
 * the clicked view, to the color picker adapter's onColorClick.
 */
package com.dalbenex.app.adapters;

import android.view.View;

final class ColorPickerClickListener implements View.OnClickListener {

    private final ColorPickerAdapter adapter;
    private final String text;
    /**
     * The holder is captured along with the text, so the adapter receives both without looking up
     * the row itself.
     */
    private final ColorPickerHolder holder;

    private ColorPickerClickListener(ColorPickerAdapter adapter, String text, ColorPickerHolder holder) {
        this.adapter = adapter;
        this.text = text;
        this.holder = holder;
    }

    public static View.OnClickListener create(ColorPickerAdapter adapter, String text,
            ColorPickerHolder holder) {
        return new ColorPickerClickListener(adapter, text, holder);
    }

    @Override
    public void onClick(View v) {
        adapter.onColorClick(text, holder, v);
    }
}

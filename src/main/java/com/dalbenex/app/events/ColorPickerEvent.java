/*
 * Carries a string resource id for the title and the color type, as two final ints.
 */
package com.dalbenex.app.events;

/**
 * Opens the color picker panel with a title; type 0 is the theme color, 1 the icon color.
 */
public class ColorPickerEvent {
    public final int titleResId;
    public final int type;

    public ColorPickerEvent(int titleResId, int type) {
        this.titleResId = titleResId;
        this.type = type;
    }
}

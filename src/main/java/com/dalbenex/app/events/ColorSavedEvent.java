/*
 * Only the type number travels; the saved color value itself is not included.
 */
package com.dalbenex.app.events;

/**
 * A color was saved; type 0 is the theme color, 1 the icon color.
 */
public class ColorSavedEvent {
    public final int type;

    public ColorSavedEvent(int type) {
        this.type = type;
    }
}

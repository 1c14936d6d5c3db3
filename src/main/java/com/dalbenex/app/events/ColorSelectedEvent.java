/*
 * The color stays a string here; parsing it and handling any bad format are left to receivers.
 */
package com.dalbenex.app.events;

/**
 * A color was tapped in the color picker; color is read with Color.parseColor.
 */
public class ColorSelectedEvent {
    public final String color;

    public ColorSelectedEvent(String color) {
        this.color = color;
    }
}

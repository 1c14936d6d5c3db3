package com.dalbenex.app.utils;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Picks random colors from a fixed palette and adjusts color brightness.
 */
public final class ColorPalette {

    private static final Random random = new Random();
    /**
     * Raw list of boxed ARGB ints, all fully opaque; randomColor casts each entry back to int, so
     * only Integer values may be added.
     */
    private static final List colors = new ArrayList();

    static {
        colors.add(0xFF00BCD4);
        colors.add(0xFF3F51B5);
        colors.add(0xFF4285F4);
        colors.add(0xFFE91E63);
        colors.add(0xFF0F9D58);
        colors.add(0xFF8BC34A);
        colors.add(0xFFFF9800);
        colors.add(0xFFFF5722);
        colors.add(0xFF00796B);
        colors.add(0xFF00695C);
        colors.add(0xFF3367D6);
        colors.add(0xFF2A56C6);
        colors.add(0xFF303F9F);
        colors.add(0xFF283593);
        colors.add(0xFF7B1FA2);
        colors.add(0xFF6A1B9A);
        colors.add(0xFFC2185B);
        colors.add(0xFFAD1457);
        colors.add(0xFFC53929);
        colors.add(0xFFB93221);
    }

    /**
     * @return a random color from the palette
     */
    public static int randomColor() {
        // nextInt(size) yields 0 to size-1, so each of the 20 entries is equally likely.
        return (int) colors.get(random.nextInt(colors.size()));
    }

    /**
     * Darkens a color by scaling its brightness to 80%.
     *
     * @param color color to darken
     */
    public static int darken(int color) {
        float[] hsv = new float[3];
        // Only the value component is scaled; for example, 0.5 becomes 0.4 while hue and
        // saturation are unchanged.
        Color.colorToHSV(color, hsv);
        hsv[2] *= (1 - 0.2f);
        return Color.HSVToColor(hsv);
    }

    /**
     * Lightens a color by raising its brightness towards the maximum.
     *
     * @param color color to lighten
     */
    public static int lighten(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Moves the value 20% of the way toward 1.0: 0.5 becomes 0.6, and 1.0 stays 1.0.
        hsv[2] = hsv[2] * 0.8f + 0.2f;
        return Color.HSVToColor(hsv);
    }
}

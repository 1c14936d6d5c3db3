package com.dalbenex.app.icons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.dalbenex.app.utils.SettingsHandler;
import com.dalbenex.app.utils.ViewUtils;

/**
 * The round background of the action buttons, filled with the current theme color (light or dark
 * theme color from the settings). A new drawable is made per call, so buttons never share state.
 */
public final class ButtonBackgrounds {

    private ButtonBackgrounds() {
    }

    public static void applyButtonBackground(Context context, ImageView target, SettingsHandler settings) {
        ViewUtils.setBackground(target, createBackground(context, settings));
    }

    /**
     * Color.parseColor throws IllegalArgumentException when the stored theme color is not a
     * valid color string.
     */
    public static Drawable createBackground(Context context, SettingsHandler settings) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor(settings.getColor()));
        return circle;
    }
}

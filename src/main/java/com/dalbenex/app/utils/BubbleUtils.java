/*
 * Builds the circular bubble background from the bubble_circle layer drawable, using either a
 * tinted shape or the user's icon.png. loadBubble picks the path. Without an image, it tints
 * bubble_shape with the icon color and passes it to applyBubbleDrawable. Otherwise it asks
 * WidgetImages to load the icon at getBubbleSize into the caller's Picasso Target.
 */
package com.dalbenex.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.View;

import com.squareup.picasso.Target;
import com.dalbenex.app.R;

public class BubbleUtils {

    public static int getBubbleSize(Context context, SettingsHandler settings) {
        int size = settings.getBubbleSize();
        // -1 marks an unset size and falls back to 55 dp in pixels, for example 165 px at density
        // 3.
        if (size == -1) {
            size = (int) DensityUtils.dpToPx(context, 55);
        }
        return size;
    }

    /**
     * Linear mapping truncated to int: with min 20 and max 120, value 70 gives 50, and
     * fromPercent(50, 20, 120) gives 70 back.
     */
    public static int toPercent(int value, float min, float max) {
        return (int) (((float)value - min) / (max - min) * 100f);
    }

    public static int fromPercent(int percent, float min, float max) {
        return (int) (((float)percent / 100f) * (max - min) + min);
    }

    public static void applyBubbleDrawable(Drawable drawable, Context context, View target,
                                           boolean replaceColorBg) {
        LayerDrawable bg = (LayerDrawable) ViewUtils.getDrawable(context, R.drawable.bubble_circle);
        // A drawable from a resource shares constant state with other copies, so it is mutated, or
        // cloned on older releases, before its layers are swapped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            bg.mutate();
        } else {
            bg = (LayerDrawable) bg.getConstantState().newDrawable(context.getResources());
        }

        // replaceColorBg forces the no-image path even when icon.png exists; layer_six gets the
        // gradient overlay only when an image is used.
        boolean hasImage = !replaceColorBg && !WidgetImages.lacksIcon(context);

        Drawable gradient = ViewUtils.getDrawable(context, R.drawable.circle_gradient);

        bg.setDrawableByLayerId(R.id.layer_five, drawable);

        if (hasImage) {
            bg.setDrawableByLayerId(R.id.layer_six, gradient);
        }

        ViewUtils.setBackground(target, bg);
    }

    public static void loadBubble(Context context, SettingsHandler settings, View target,
                                  boolean replaceColorBg, Target bitmapTarget) {
        boolean hasImage = !replaceColorBg && !WidgetImages.lacksIcon(context);

        if (!hasImage) {
            String color = settings.getIconColor();

            Drawable shape = ViewUtils.getDrawable(context, R.drawable.bubble_shape);
            shape.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);

            applyBubbleDrawable(shape, context, target, replaceColorBg);
        } else {
            int size = getBubbleSize(context, settings);

            WidgetImages.loadIcon(context, size, bitmapTarget);
        }
    }

}

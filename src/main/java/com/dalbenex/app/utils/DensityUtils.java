package com.dalbenex.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * For usefull methods related to the Android {@link DisplayMetrics} instance.
 */
public final class DensityUtils {

    public static float dpToPx(Context context, float dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 160 dpi is the baseline density: on a 320 dpi screen, 10 dp gives 20 px. The result is
        // not rounded.
        return dp * (metrics.densityDpi / 160f);
    }
}

package com.dalbenex.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.c.b.al;
import com.c.b.bj;
import com.dalbenex.app.R;

import java.io.File;

/**
 * The file names background.png and icon.png are repeated in each method and must stay identical.
 */
public final class WidgetImages {

    public static void applyColorBackground(SettingsHandler settings, Context context, ImageView target) {
        GradientDrawable drawable = new GradientDrawable();
        // parseColor throws IllegalArgumentException for a colour string it cannot parse.
        drawable.setColor(Color.parseColor(settings.getColor()));

        float radius = DensityUtils.dpToPx(context, 3);
        // Radii come in x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners. Only the top corners get 3 dp; the bottom stays square, as in
        // RoundedTransformation.
        drawable.setCornerRadii(new float[] { radius, radius, radius, radius,
                0f, 0f, 0f, 0f });

        target.setImageDrawable(drawable);
    }

    public static void loadBackground(SettingsHandler settings, Context context, ImageView target) {
        File bg = new File(context.getExternalFilesDir(null), "background.png");

        // Without a saved image, the widget falls back to the plain settings colour.
        if (bg.exists()) {
            float radius = context.getResources().getDimension(R.dimen.widget_corner_radius);

            al.a(context)
                    .a(bg)
                    .a(new RoundedTransformation(radius, 0))
                    .a()
                    .c()
                    .a(target);
        } else {
            applyColorBackground(settings, context, target);
        }
    }

    public static void loadRoundedResource(Context context, ImageView target, int resource) {
        float radius = context.getResources().getDimension(R.dimen.widget_corner_radius);

        al.a(context)
                .a(resource)
                .a(new RoundedTransformation(radius, 0))
                .d()
                .a()
                .c()
                .a(target);
    }

    public static void invalidateBackground(Context context) {
        File backgroundFile = new File(context.getExternalFilesDir(null), "background.png");
        al.a(context).b(backgroundFile);
    }

    public static void invalidateIcon(Context context) {
        File icon = new File(context.getExternalFilesDir(null), "icon.png");
        al.a(context).b(icon);
    }

    public static void deleteBackground(Context context) {
        File bg = new File(context.getExternalFilesDir(null), "background.png");
        // A missing file just makes delete return false, which is ignored.
        bg.delete();
    }

    public static void deleteIcon(Context context) {
        File icon = new File(context.getExternalFilesDir(null), "icon.png");
        icon.delete();
    }

    public static void loadIcon(Context context, int size, bj target) {
        al.a(context)
                .a(new File(context.getExternalFilesDir(null), "icon.png"))
                .a(size, size)
                .a(target);
    }

    public static Uri getBackgroundUri(Context context) {
        return Uri.fromFile(new File(context.getExternalFilesDir(null), "background.png"));
    }

    public static Uri getIconUri(Context context) {
        return Uri.fromFile(new File(context.getExternalFilesDir(null), "icon.png"));
    }

    public static boolean lacksBackground(Context context) {
        return !new File(context.getExternalFilesDir(null), "background.png").exists();
    }

    public static boolean lacksIcon(Context context) {
        return !new File(context.getExternalFilesDir(null), "icon.png").exists();
    }

    public static int resolveBackgroundColor(Context context, SettingsHandler settings) {
        if (!settings.isLightTheme()) {
            // The dark theme derives a darker shade of the user colour; the light theme uses the
            // fixed resource colour.
            return ColorPalette.darken(Color.parseColor(settings.getColor()));
        }

        return context.getResources().getColor(R.color.background);
    }

    public static int resolveTextColor(SettingsHandler settings) {
        // 0xBBFFFFFF is white at alpha 0xBB, about 73% opacity.
        return settings.isLightTheme() ? Color.WHITE : 0xBBFFFFFF;
    }
}

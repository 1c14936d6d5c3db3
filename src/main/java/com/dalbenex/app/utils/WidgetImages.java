/*
 * Handles two user images kept in the app's external files directory, background.png and icon.png,
 * and the colors used around them. Loading goes through Picasso, which caches by file. After a
 * file is replaced, the matching invalidate method must run before the next load shows the new
 * image. The delete, exists and Uri helpers all resolve the same fixed paths. When no background
 * file exists, a flat settings color, rounded only at the top, stands in.
 */
package com.dalbenex.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.dalbenex.app.R;

import java.io.File;

public final class WidgetImages {

    public static void applyColorBackground(SettingsHandler settings, Context context, ImageView target) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(settings.getColor()));

        float radius = DensityUtils.dpToPx(context, 3);
        // GradientDrawable reads radii as x,y pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the top corners are rounded by 3 dp.
        drawable.setCornerRadii(new float[] { radius, radius, radius, radius,
                0f, 0f, 0f, 0f });

        target.setImageDrawable(drawable);
    }

    public static void loadBackground(SettingsHandler settings, Context context, ImageView target) {
        File bg = new File(context.getExternalFilesDir(null), "background.png");

        if (bg.exists()) {
            float radius = context.getResources().getDimension(R.dimen.widget_corner_radius);

            // fit() waits until the ImageView is measured and scales to its size; centerCrop fills
            // it and trims the overflow.
            Picasso.with(context)
                    .load(bg)
                    .transform(new RoundedTransformation(radius, 0))
                    .fit()
                    .centerCrop()
                    .into(target);
        } else {
            applyColorBackground(settings, context, target);
        }
    }

    public static void loadRoundedResource(Context context, ImageView target, int resource) {
        float radius = context.getResources().getDimension(R.dimen.widget_corner_radius);

        // Like the background path, but loads a drawable resource and skips Picasso's fade-in.
        Picasso.with(context)
                .load(resource)
                .transform(new RoundedTransformation(radius, 0))
                .noFade()
                .fit()
                .centerCrop()
                .into(target);
    }

    public static void invalidateBackground(Context context) {
        File backgroundFile = new File(context.getExternalFilesDir(null), "background.png");
        // Drops Picasso's cached copy of this file so that a replaced image is read again.
        Picasso.with(context).invalidate(backgroundFile);
    }

    public static void invalidateIcon(Context context) {
        File icon = new File(context.getExternalFilesDir(null), "icon.png");
        Picasso.with(context).invalidate(icon);
    }

    public static void deleteBackground(Context context) {
        File bg = new File(context.getExternalFilesDir(null), "background.png");
        // The result of delete is ignored, and a missing file leaves nothing to do.
        bg.delete();
    }

    public static void deleteIcon(Context context) {
        File icon = new File(context.getExternalFilesDir(null), "icon.png");
        icon.delete();
    }

    public static void loadIcon(Context context, int size, Target target) {
        // Resized to a size-by-size square and delivered to a Target callback rather than an
        // ImageView.
        Picasso.with(context)
                .load(new File(context.getExternalFilesDir(null), "icon.png"))
                .resize(size, size)
                .into(target);
    }

    public static Uri getBackgroundUri(Context context) {
        // Builds a file URI whether or not the file exists.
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
            // The dark theme passes the settings color through ColorPalette.darken; the light
            // theme uses the fixed background color resource.
            return ColorPalette.darken(Color.parseColor(settings.getColor()));
        }

        return context.getResources().getColor(R.color.background);
    }

    public static int resolveTextColor(SettingsHandler settings) {
        // The light theme gets opaque white, the dark theme white at alpha 0xBB.
        return settings.isLightTheme() ? Color.WHITE : 0xBBFFFFFF;
    }
}

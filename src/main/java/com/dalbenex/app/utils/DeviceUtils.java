/*
 * Queries device traits: a tablet flag from an app boolean resource, the size of the default
 * display, and status and navigation bar heights read from platform dimension resources by name.
 * The navigation bar height depends on hasNavigationBar, and both bar heights fall back to 0 when
 * the platform resource is absent.
 */
package com.dalbenex.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.dalbenex.app.R;

/**
 * Provides several methods to query information about the host device.
 */
public final class DeviceUtils {

    public static boolean isTablet(Context context) {
        return context.getResources()
                .getBoolean(R.bool.is_tablet);
    }

    /**
     * Returns the size of the screen.
     *
     * @param context the context
     * @return A {@link Point} holding the x and y size of the screen
     */
    public static Point getScreenSize(Context context) {
        // Uses the application context's window manager and its default display; getSize fills the
        // point with the width and height in pixels.
        WindowManager wm = (WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    public static int getNavigationBarHeight(Context context) {
        if (!hasNavigationBar(context)) {
            return 0;
        }

        Resources resources = context.getResources();
        return getSystemDimension(resources, "navigation_bar_height");
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        return getSystemDimension(resources, "status_bar_height");
    }

    private static int getSystemDimension(Resources resources, String name) {
        // getIdentifier returns 0 when no platform dimen has that name, so the lookup yields 0
        // instead of throwing.
        int resourceId = resources.getIdentifier(name, "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static boolean hasNavigationBar(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context)
                .hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // A bar is assumed only when the device has neither a permanent menu key nor a hardware
        // back key.
        if (!hasMenuKey && !hasBackKey) {
            return true;
        }
        return false;
    }
}

/*
 * Wraps view and resource calls whose API changed across Android versions. Newer SDK levels use
 * the current method, and older ones fall back to a deprecated call with the warning suppressed.
 * On older levels setLayerType defers the change by posting a LayerTypeSetter, which calls back
 * into setLayerTypeNow.
 */
package com.dalbenex.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public final class ViewUtils {

    public static void setBackground(View view, Drawable drawable) {
        // View.setBackground exists from JELLY_BEAN (API 16); earlier levels use
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            setBackgroundDrawableCompat(view, drawable);
        }
    }

    @SuppressWarnings("deprecation")
    private static void setBackgroundDrawableCompat(View view, Drawable drawable) {
        view.setBackgroundDrawable(drawable);
    }

    public static Drawable getDrawable(Context context, int id) {
        // Context.getDrawable is used from LOLLIPOP; below that, Resources.getDrawable loads the
        // drawable without applying a theme.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? context.getDrawable(id)
                : getDrawableCompat(context, id);
    }

    @SuppressWarnings("deprecation")
    private static Drawable getDrawableCompat(Context context, int id) {
        return context.getResources()
                .getDrawable(id);
    }

    public static void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {

        // Removal throws IllegalStateException if the view's current observer is no longer alive.
        removeGlobalLayoutListener(view.getViewTreeObserver(), listener);
    }

    public static void removeGlobalLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            observer.removeOnGlobalLayoutListener(listener);
        } else {
            removeGlobalLayoutListenerCompat(observer, listener);
        }
    }

    @SuppressWarnings("deprecation")
    private static void removeGlobalLayoutListenerCompat(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeGlobalOnLayoutListener(listener);
    }

    /**
     * Below JELLY_BEAN, new Handler() binds to the calling thread's Looper, so the caller must run
     * on a thread that has one, and the layer is set on a later pass of that message loop.
     */
    public static void setLayerType(View view, int layerType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setLayerType(layerType, null);
        } else {
            // Defer the layer change to a later pass of the message loop.
            new Handler().post(LayerTypeSetter.create(view, layerType));
        }
    }

    @SuppressWarnings("deprecation")
    static void setLayerTypeNow(View view, int layerType) {
        view.setLayerType(layerType, null);
    }

    public static void setImageAlpha(ImageView view, int alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // setImageAlpha takes 0 to 255, and the fallback ImageView.setAlpha(int) uses the same
            // range.
            view.setImageAlpha(alpha);
        } else {
            setImageAlphaCompat(view, alpha);
        }
    }

    @SuppressWarnings("deprecation")
    private static void setImageAlphaCompat(ImageView view, int alpha) {
        view.setAlpha(alpha);
    }
}

package com.dalbenex.app.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.concurrent.ConcurrentHashMap;

public final class TypefaceCache {
    /**
     * Keyed by asset path. Holds typefaces for the whole process and never evicts.
     */
    private static final ConcurrentHashMap typefaceCache = new ConcurrentHashMap(2);

    public static Typeface loadTypeface(Context context, String typeface) {
        Typeface tt = (Typeface) typefaceCache.get(typeface);
        if (tt == null) {
            tt = Typeface.createFromAsset(context.getAssets(), typeface);
            // Two threads may both create a typeface. putIfAbsent keeps whichever was stored
            // first, so every caller shares one instance per path.
            Typeface t = (Typeface) typefaceCache.putIfAbsent(typeface, tt);
            if (t != null) {
                tt = t;
            }
        }
        return tt;
    }
}

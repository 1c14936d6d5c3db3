/*
 * Caches typefaces by asset path for the whole process, so later lookups reuse one instance
 * instead of reading the asset again.
 */
package com.dalbenex.app.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.concurrent.ConcurrentHashMap;

public final class TypefaceCache {
    private static final ConcurrentHashMap typefaceCache = new ConcurrentHashMap(2);

    public static Typeface loadTypeface(Context context, String assetPath) {
        Typeface typeface = (Typeface) typefaceCache.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            // If another thread stored a typeface first, that one is returned and kept, and the
            // copy made here is dropped.
            Typeface stored = (Typeface) typefaceCache.putIfAbsent(assetPath, typeface);
            if (stored != null) {
                typeface = stored;
            }
        }
        return typeface;
    }
}

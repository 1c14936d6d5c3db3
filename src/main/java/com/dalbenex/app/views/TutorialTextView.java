/*
 * TextView whose constructors all apply the Kalam-Light font from the app's font assets through
 * TypefaceCache. The font is the same whether the view is made in code or inflated from XML.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalbenex.app.utils.TypefaceCache;

public class TutorialTextView extends TextView {
    public TutorialTextView(final Context context) {
        super(context);

        applyFont(context);
    }

    public TutorialTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        applyFont(context);
    }

    public TutorialTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        applyFont(context);
    }

    /**
     * The font path is an asset path, and TypefaceCache.loadTypeface resolves it for the given
     * context before the typeface is set.
     */
    private void applyFont(final Context context) {
        setTypeface(TypefaceCache.loadTypeface(context, "fonts/Kalam-Light.ttf"));
    }
}

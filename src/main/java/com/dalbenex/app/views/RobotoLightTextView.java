/*
 * TextView whose every constructor sets the Roboto Light typeface, loaded through TypefaceCache.
 * Since it runs after super, it replaces any typeface set from XML attributes.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalbenex.app.utils.TypefaceCache;

public class RobotoLightTextView extends TextView {

    public RobotoLightTextView(Context context) {
        super(context);
        applyFont(context);
    }

    public RobotoLightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public RobotoLightTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context);
    }

    private void applyFont(Context context) {
        Typeface roboto = TypefaceCache.loadTypeface(context, "fonts/Roboto-Light.ttf");
        setTypeface(roboto);
    }
}

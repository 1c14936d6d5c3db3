/*
 * TextView that adds height after measuring when the font's recommended line spacing exceeds the
 * view's line height.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ReducedLineSpacingTextView extends TextView {
    public ReducedLineSpacingTextView(Context context) {
        super(context);
    }

    public ReducedLineSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public ReducedLineSpacingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // E.g. font spacing 40 and line height 32 give fudge 8, so 8 px are added; when spacing is
        // at most the line height the measured size stays as measured.
        int fudge = getPaint().getFontMetricsInt(null) - getLineHeight();
        if (fudge > 0)
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + fudge);
    }
}

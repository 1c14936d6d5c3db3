/*
 * A LinearLayout capped by the BoundedView android:maxWidth and android:maxHeight attributes, read
 * once when it is constructed. onMeasure narrows any parent spec larger than a cap to that cap,
 * keeping its mode, and then lets LinearLayout measure with it. There is only an attribute
 * constructor.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalbenex.app.R;

public class BoundedLinearLayout extends LinearLayout {
    private final int maxWidth;
    private final int maxHeight;

    public BoundedLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BoundedView);


        // A missing attribute yields Integer.MAX_VALUE, which no spec size exceeds, so that side
        // stays uncapped.
        maxWidth = a.getDimensionPixelSize(R.styleable.BoundedView_android_maxWidth, Integer.MAX_VALUE);
        maxHeight = a.getDimensionPixelSize(R.styleable.BoundedView_android_maxHeight, Integer.MAX_VALUE);

        a.recycle();
	}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Example: maxWidth 300 against EXACTLY 400 gives EXACTLY 300; against 250 the spec is
        // untouched.
        if(maxWidth>0 && maxWidth<specWidth)
        {
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth,mode);
        }

        int specHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Height is capped the same way, independently of width.
        if(maxHeight>0 && maxHeight<specHeight)
        {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight,mode);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

/*
 * A FrameLayout whose measured size is capped by the android:maxWidth and android:maxHeight
 * attributes of the BoundedView styleable. The bounds are read once in the constructor, and
 * onMeasure then shrinks each incoming measure spec before handing it to FrameLayout's own
 * measuring.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dalbenex.app.R;

public class BoundedFrameLayout extends FrameLayout {
    /**
     * Pixel caps fixed at construction; Integer.MAX_VALUE or zero leaves the dimension unbounded.
     */
    private final int maxWidth;
    private final int maxHeight;

    public BoundedFrameLayout(final Context context) {
		this(context, null);
	}

	public BoundedFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

		// A missing max width or max height attribute defaults to Integer.MAX_VALUE, meaning no
		// cap.
		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BoundedView);

        maxWidth = a.getDimensionPixelSize(R.styleable.BoundedView_android_maxWidth, Integer.MAX_VALUE);
        maxHeight = a.getDimensionPixelSize(R.styleable.BoundedView_android_maxHeight, Integer.MAX_VALUE);

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Example: maxWidth 300 and an AT_MOST 500 spec become AT_MOST 300, while a 200 spec is
        // kept. The mode is kept too, so an EXACTLY 500 spec turns into EXACTLY 300. A spec size
        // of zero never triggers the cap.
        if(maxWidth>0 && maxWidth<specWidth)
        {
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth,mode);
        }

        int specHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Same rule for height; each dimension is checked on its own.
        if(maxHeight>0 && maxHeight<specHeight)
        {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight,mode);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

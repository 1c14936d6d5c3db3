/*
 * A RelativeLayout whose measure specs are capped by the BoundedView maxWidth and maxHeight
 * attributes. The constructor reads both bounds once, and each onMeasure pass lowers any spec size
 * above a bound to that bound, keeping the spec mode, before RelativeLayout measures its children.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dalbenex.app.R;

public class BoundedRelativeLayout extends RelativeLayout {
    private final int maxWidth;
    private final int maxHeight;

    public BoundedRelativeLayout(final Context context) {
		// With null attrs both lookups fall back to Integer.MAX_VALUE, so a layout built this way
		// is never capped.
		this(context, null);
	}

	public BoundedRelativeLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BoundedView);

        maxWidth = a.getDimensionPixelSize(R.styleable.BoundedView_android_maxWidth, Integer.MAX_VALUE);
        maxHeight = a.getDimensionPixelSize(R.styleable.BoundedView_android_maxHeight, Integer.MAX_VALUE);

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Example: maxWidth 300 and AT_MOST 720 become AT_MOST 300; maxWidth of zero or a spec at
        // or below the cap leaves the spec as is.
        if(maxWidth>0 && maxWidth<specWidth)
        {
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth,mode);
        }

        int specHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Height follows the same rule on its own bound.
        if(maxHeight>0 && maxHeight<specHeight)
        {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight,mode);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

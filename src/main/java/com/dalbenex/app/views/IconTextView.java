/*
 * Text view that draws its text in the bundled icon font, loaded through TypefaceCache, and trims
 * 4dp from its bottom padding. Each constructor applies this after super has run.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalbenex.app.utils.DensityUtils;
import com.dalbenex.app.utils.TypefaceCache;

public class IconTextView extends TextView {
	public IconTextView(Context context) {
		super(context);
		applyStyle(context);
	}

	public IconTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyStyle(context);
	}

	public IconTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyStyle(context);
	}

	private void applyStyle(Context context) {
		final Typeface typeface = TypefaceCache.loadTypeface(context, "fonts/icomoon.ttf");
		setTypeface(typeface);
		int spacing = (int) DensityUtils.dpToPx(getContext(), 4);
		// This runs after super has read the XML attributes, so the 4dp is taken off whatever
		// bottom padding the layout set. The 4dp is converted to pixels and truncated to an int,
		// and a smaller starting padding ends up negative.
		setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() - spacing);
	}
}

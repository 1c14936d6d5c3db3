/*
 * CheckedTextView that tints its check mark before each draw. The mark is accent-coloured and
 * fully opaque when checked, and component_secondary at reduced alpha when unchecked. The tint is
 * reapplied on every onDraw, so the mark follows the current checked state whenever the view
 * redraws.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import com.dalbenex.app.R;

public class TintedCheckedTextView extends CheckedTextView
{
    public TintedCheckedTextView(Context context)
    {
        this(context, null);
    }

    public TintedCheckedTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onDraw(Canvas canvas)
    {
        // Tinting runs only on JELLY_BEAN and above, where getCheckMarkDrawable exists. On older
        // versions the mark is drawn as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            final Drawable drawable = getCheckMarkDrawable();

            if (drawable != null)
            {
                if (isChecked())
                {
                    // SRC_ATOP keeps the drawable's own shape and alpha mask but replaces its
                    // colour with the tint.
                    drawable.setColorFilter(getResources().getColor(R.color.accent), PorterDuff.Mode.SRC_ATOP);
                    drawable.setAlpha(255);
                }
                else
                {
                    drawable.setColorFilter(getResources().getColor(R.color.component_secondary), PorterDuff.Mode.SRC_ATOP);
                    // An alpha of 175 out of 255 is about 69% opacity, which shows the unchecked
                    // mark dimmer than the checked one.
                    drawable.setAlpha(175);
                }
            }
        }

        super.onDraw(canvas);
    }
}

/*
 * ImageView that tints each non-null drawable it is given with the pressed-item colour, using
 * SRC_ATOP, before handing it to ImageView.
 */
package com.dalbenex.app.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dalbenex.app.R;

public class TintedImageView extends ImageView {

    public TintedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // A null drawable skips the tint and goes straight through, which clears the image. The
        // filter is set on the passed drawable object itself.
        if (drawable != null) {
            drawable.setColorFilter(getResources().getColor(R.color.selectable_item_background_pressed), PorterDuff.Mode.SRC_ATOP);
        }

        super.setImageDrawable(drawable);
    }

}

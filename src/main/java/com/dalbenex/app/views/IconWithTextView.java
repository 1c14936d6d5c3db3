/*
 * Inflates option_item into this FrameLayout and keeps its icon and title views in final public
 * fields that the owner fills directly.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbenex.app.R;

/**
 * A settings row: a round icon followed by a one-line title, laid out by option_item. The owner
 * sets the icon and the text through the two public views and handles clicks on the whole row.
 */
public class IconWithTextView extends FrameLayout {
    public final ImageView iconView;
    public final TextView titleView;

    public IconWithTextView(Context context) {
        // Null attributes for rows made in code.
        this(context, null);
    }

    public IconWithTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the inflated views children of this layout, which the
        // findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.option_item, this, true);
        iconView = findViewById(R.id.icon_view);
        titleView = findViewById(R.id.title_view);
    }
}

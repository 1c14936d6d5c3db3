/*
 * A FrameLayout that restyles itself when the device orientation changes while it is shown. In
 * landscape it narrows to a fixed dimension resource, centered horizontally with a rounded top
 * background. In portrait it stretches to the parent's full width with a plain background color.
 * It keeps its current height in both cases.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dalbenex.app.R;

public class ClipboardContainer extends FrameLayout {

    public ClipboardContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //If the orientation changes at runtime, we change the layout style.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            final int width = getContext().getResources().getDimensionPixelSize(R.dimen.clipboard_widget_max_width);
            // Requires a RelativeLayout parent; other layout params make this cast throw
            // ClassCastException.
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            // Fresh params replace any rules from the old ones, so only horizontal centering
            // survives.
            final RelativeLayout.LayoutParams newParams = new RelativeLayout.LayoutParams(width, layoutParams.height);
            newParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            setLayoutParams(newParams);
            setBackgroundResource(R.drawable.bg_top_rounded);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            // These params carry no rules, so centering from landscape is dropped. Other
            // orientation values change nothing.
            final RelativeLayout.LayoutParams newParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, layoutParams.height);
            setLayoutParams(newParams);
            setBackgroundResource(R.color.background);
        }
    }
}

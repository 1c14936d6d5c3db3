/*
 * Base card view for the app's panels. It rounds its corners, injects its settings handler after
 * inflation and colours its background from those settings. Subclasses say whether they handle
 * back and may override the empty hooks onResume, onPause and onVisibilityChanged.
 */
package com.dalbenex.app.views.panels;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

import com.dalbenex.app.R;
import com.dalbenex.app.inject.ObjectGraphHolder;
import com.dalbenex.app.utils.SettingsHandler;
import com.dalbenex.app.utils.WidgetImages;

import javax.inject.Inject;

public abstract class Panel extends CardView {

    @Inject
    SettingsHandler settingsHandler;

    protected Panel(final Context context) {
        // The shorter constructors chain down to the three-argument one with a null attribute set
        // and a default style of 0.
        this(context, null);
    }

    protected Panel(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected Panel(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setRadius(getResources().getDimension(R.dimen.widget_corner_radius));
        setPreventCornerOverlap(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ((ObjectGraphHolder) getContext()).inject(this);
        // Reads settingsHandler, so it must follow the inject call above.
        setCardBackgroundColor(WidgetImages.resolveBackgroundColor(getContext(), settingsHandler));
    }

    public abstract boolean handlesBack();

    public void onResume() {

    }

    public void onPause() {

    }

    public void onVisibilityChanged(final boolean visible) {

    }
}

package com.dalbenex.app.icons;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager whose scrolling can be switched off, e.g. while a row is expanded or when
 * all items already fit. Scrolling is enabled until setScrollEnabled(false).
 */
public class ScrollToggleLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public ScrollToggleLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}

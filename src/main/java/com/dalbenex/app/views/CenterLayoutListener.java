/*
 * Places the badge view once layout is known, moving it up and to the right of the touch area's
 * centre so it sits on the area's upper-right edge.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.view.ViewTreeObserver;

import com.dalbenex.app.utils.DensityUtils;
import com.dalbenex.app.utils.ViewUtils;

class CenterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {


    final BubbleManager handler;
    final Context context;

    CenterLayoutListener(final BubbleManager handler, final Context context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void onGlobalLayout() {
        // Unregisters first so the badge is positioned only on the first layout pass; later passes
        // would otherwise reapply the offset.
        ViewUtils.removeGlobalLayoutListener(this.handler.badgeView, this);
        final float offset = DensityUtils.dpToPx(this.context, 1f);
        // Width times sqrt(2)/4 is the horizontal and vertical distance to the 45° point on a
        // circle of diameter width; e.g. width 100 px at density 2 gives 35.36 - 2 = 33.36 px.
        this.handler.badgeOffset = (float) (Math.sqrt(2) * this.handler.touchArea.getWidth() / 4.0 - offset);

        this.handler.badgeView.setTranslationX(this.handler.badgeOffset);
        // Negative Y moves the badge up, so together with positive X it lands toward the
        // upper-right.
        this.handler.badgeView.setTranslationY(-this.handler.badgeOffset);
    }

}

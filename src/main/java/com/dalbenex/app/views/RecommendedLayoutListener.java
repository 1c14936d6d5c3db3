/*
 * One-time global-layout listener that places the recommended UI once its views have real sizes.
 * It positions the open-app button against the grid and records the grid height. It then pads the
 * title clear of the button, refreshes the grid columns and reloads app info after an orientation
 * change.
 */
package com.dalbenex.app.views;

import android.view.ViewTreeObserver;

import com.dalbenex.app.utils.ViewUtils;

class RecommendedLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final RecommendedHandler handler;

    RecommendedLayoutListener(RecommendedHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onGlobalLayout()
    {
        // The listener removes itself first, so the steps below run once for each registration.
        ViewUtils.removeGlobalLayoutListener(handler.rootLayout, this);

        int gridTop = handler.recommendedGridContainer.getTop();
        int oneThirdOfButtonHeight = handler.openAppButton.getHeight() / 3;

        // With a button height of 90, a third is 30, so y = gridTop − 60. The button then overlaps
        // the grid top by one third of its height.
        handler.openAppButton.setY(gridTop - oneThirdOfButtonHeight * 2);

        handler.gridHeight = handler.viewPager.getHeight() - handler.viewPager.getPaddingBottom();

        // The right padding is the distance from the button's left edge to the layout's right
        // edge. With a width of 720 and a button x of 600, the padding is 120, so the title text
        // stops before the button.
        int titleRightPadding = (int)(handler.recommendedLayout.getWidth() - handler.openAppButton.getX());

        handler.recommendedTitle.setPadding(handler.recommendedTitle.getPaddingLeft(), handler.recommendedTitle.getPaddingTop(),
                titleRightPadding, handler.recommendedTitle.getPaddingBottom());

        if (handler.adapter != null)
        {
            handler.updateGridColumns();
        }

        if (handler.orientationChanged)
        {
            handler.loadAppInfo(handler.category);
        }

        // The flag is cleared after the reload, so a later layout pass does not load the same
        // category again.
        handler.orientationChanged = false;
    }
}

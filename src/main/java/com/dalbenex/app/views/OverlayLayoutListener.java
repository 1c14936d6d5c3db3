/*
 * Global-layout listener made through create() that calls the overlay's animateIn on each layout
 * pass. It never unregisters itself, so it runs for as long as it stays registered.
 */
package com.dalbenex.app.views;

import android.view.ViewTreeObserver;

final class OverlayLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    private final CommonOverlayHandler overlay;

    private OverlayLayoutListener(CommonOverlayHandler overlay)
    {
        this.overlay = overlay;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(CommonOverlayHandler overlay)
    {
        return new OverlayLayoutListener(overlay);
    }

    @Override
    public void onGlobalLayout()
    {
        overlay.animateIn();
    }
}

/*
 * Global-layout listener holding a BubbleManager and a Context, calling refreshIcon with that
 * context on each layout pass; it does not remove itself, unlike CenterLayoutListener, so it runs
 * on every pass while registered.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.view.ViewTreeObserver;

final class ContextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final BubbleManager handler;
    private final Context context;

    private ContextLayoutListener(BubbleManager handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(BubbleManager handler, Context context) {
        return new ContextLayoutListener(handler, context);
    }


    @Override
    public void onGlobalLayout() {
        handler.refreshIcon(context);
    }

}

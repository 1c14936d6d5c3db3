/*
 * Registers a listener on the view's tree observer, wrapped in OneShotLayoutListener so that it
 * runs for a single global layout.
 */
package com.dalbenex.app.utils;

import android.view.View;
import android.view.ViewTreeObserver;

public final class LayoutListeners {

    public static void addOneShotGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new OneShotLayoutListener(view, listener));
    }
}

/*
 * Wraps a global layout listener and passes itself to ViewUtils.removeGlobalLayoutListener before
 * forwarding each callback to the wrapped listener.
 */
package com.dalbenex.app.utils;

import android.view.View;
import android.view.ViewTreeObserver;

final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final View view;
    final ViewTreeObserver.OnGlobalLayoutListener delegate;

    OneShotLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener delegate) {
        this.view = view;
        this.delegate = delegate;
    }

    @Override
    public void onGlobalLayout() {
        ViewUtils.removeGlobalLayoutListener(view, this);
        delegate.onGlobalLayout();
    }
}

/*
 * Root view of the recommended overlay that hands configuration changes and the back key to its
 * RecommendedHandler. setHandler must run before either arrives, because both paths call the
 * handler without a null check.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

public class RecommendedRootLayout extends RelativeLayout {

    private RecommendedHandler handler;

    public RecommendedRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        handler.handleConfigurationChange(newConfig);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean dispatched = false;
        // Back starts the slide-out and reports the event consumed; other keys return false
        // without reaching super, so child views get no key events.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            handler.animateOut();
            dispatched = true;
        }
        return dispatched;
    }

    public void setHandler(RecommendedHandler handler) {
        this.handler = handler;
    }
}

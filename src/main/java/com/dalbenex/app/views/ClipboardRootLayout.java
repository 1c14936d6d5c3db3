package com.dalbenex.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.dalbenex.app.events.BackPressedEvent3;
import com.squareup.otto.Bus;

public class ClipboardRootLayout extends FrameLayout {
    private Bus bus;

    public ClipboardRootLayout(Context context) {
        this(context, null);
    }

    public ClipboardRootLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ClipboardRootLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setBus(Bus bus) {
        this.bus = bus;
    }

    /**
     * setBus must run before any key arrives. A back press posts on both the down and up events,
     * so one press sends two events. Other keys return false without calling super, so child views
     * never receive them.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            bus.post(new BackPressedEvent3());
            handled = true;
        }

        return handled;
    }
}

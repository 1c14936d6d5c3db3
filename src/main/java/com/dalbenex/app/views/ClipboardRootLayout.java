/*
 * Root view of the clipboard overlay window: it turns the back key into a
 * ClipboardBackPressedEvent on the bus and passes every other key on to its children.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.dalbenex.app.events.ClipboardBackPressedEvent;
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
     * setBus must run before any key arrives. A back press posts once, on its up event. Other keys
     * go to the child views.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                bus.post(new ClipboardBackPressedEvent());
            }
            // The down event of back is marked handled too, so neither half of the press falls
            // through as an unhandled key.
            handled = true;
        } else {
            // Other keys follow normal FrameLayout dispatch to the focused child.
            handled = super.dispatchKeyEvent(event);
        }

        return handled;
    }
}

/*
 * Full-screen overlay container that turns the Back key into an OverlayDismissEvent on the Otto
 * bus passed to setBus. setBus must be called before any Back key reaches this view.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.dalbenex.app.events.OverlayDismissEvent;
import com.squareup.otto.Bus;

public class CommonOverlayView extends FrameLayout {
	private Bus bus;

	public CommonOverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBus(Bus bus) {
		this.bus = bus;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handled = false;
		// Back counts as handled on both its down and up events, so it never falls through to
		// another handler. Other keys return false without going to super.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// One back press posts once, on its up event.
			if (event.getAction() == KeyEvent.ACTION_UP) {
				bus.post(new OverlayDismissEvent());
			}
			handled = true;
		}
		return handled;
	}
}

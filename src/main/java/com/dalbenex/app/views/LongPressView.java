/*
 * Layout that reports the Back key as an OverlayClosedEvent on the Otto bus passed to setBus.
 * Every other key goes through normal dispatch.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.dalbenex.app.events.OverlayClosedEvent;
import com.squareup.otto.Bus;

public class LongPressView extends RelativeLayout {
	private Bus bus;

	public LongPressView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handled = false;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// One back press posts once, on its up event.
			if (event.getAction() == KeyEvent.ACTION_UP) {
				bus.post(new OverlayClosedEvent());
			}
			handled = true;
		} else {
			// Unlike the Back branch, other keys still reach focused child views through the
			// parent's dispatch.
			handled = super.dispatchKeyEvent(event);
		}
		return handled;
	}

	public void setBus(Bus bus) {
		this.bus = bus;
	}
}

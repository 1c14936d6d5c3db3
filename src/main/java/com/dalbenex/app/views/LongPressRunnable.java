/*
 * Runs for a long press on the root layout: it sets the long-pressed flag first, then shows the
 * configure area only if a drag starts from the stored event.
 */
package com.dalbenex.app.views;

import android.view.MotionEvent;

class LongPressRunnable implements Runnable {
	private final MotionEvent event;

	final RootLayout layout;

	LongPressRunnable(RootLayout layout, MotionEvent event) {
		this.layout = layout;
		this.event = event;
	}

	@Override
	public void run() {
		timber.log.Timber.d("Long press");
		this.layout.longPressed = true;
		if (this.layout.startDrag(this.event)) {
			this.layout.showConfigureArea();
		}
	}
}

/*
 * Global layout listener that asks the widget handler to update its orientation on every call, so
 * orientation follows each layout pass it is registered for.
 */
package com.dalbenex.app.views;

import android.view.ViewTreeObserver;

final class WidgetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final WidgetHandler handler;

	private WidgetLayoutListener(WidgetHandler handler) {
		this.handler = handler;
	}

	public static ViewTreeObserver.OnGlobalLayoutListener create(WidgetHandler handler) {
		return new WidgetLayoutListener(handler);
	}

	@Override
	public void onGlobalLayout() {
		this.handler.updateOrientation();
	}
}

/*
 * Global layout listener that, on each call, asks the widget handler to create its bubble with the
 * context captured at construction; the static factory is the only way to build one.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.view.ViewTreeObserver;

final class WidgetContextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final WidgetHandler handler;
	private final Context context;

	private WidgetContextLayoutListener(WidgetHandler handler, Context context) {
		this.handler = handler;
		this.context = context;
	}

	public static ViewTreeObserver.OnGlobalLayoutListener create(WidgetHandler handler, Context context) {
		return new WidgetContextLayoutListener(handler, context);
	}

	@Override
	public void onGlobalLayout() {
		this.handler.createBubble(this.context);
	}
}

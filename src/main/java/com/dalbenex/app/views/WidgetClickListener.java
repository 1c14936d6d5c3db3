/*
 * A single shared click listener that passes every click to WidgetHandler.noop, so one instance
 * can be set on many views.
 */
package com.dalbenex.app.views;

import android.view.View;

final class WidgetClickListener implements View.OnClickListener {
	private static final WidgetClickListener INSTANCE = new WidgetClickListener();

	private WidgetClickListener() {
	}

	public static View.OnClickListener getInstance() {
		return INSTANCE;
	}

	@Override
	public void onClick(View v) {
		WidgetHandler.noop(v);
	}
}

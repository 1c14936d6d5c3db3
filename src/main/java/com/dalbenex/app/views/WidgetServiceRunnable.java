/*
 * Runnable that carries a widget service and passes it to the widget handler's onShown when run;
 * the private constructor leaves the static factory as the only way to create one.
 */
package com.dalbenex.app.views;

import com.dalbenex.app.services.WidgetService;

final class WidgetServiceRunnable implements Runnable {
	private final WidgetHandler handler;
	private final WidgetService service;

	private WidgetServiceRunnable(WidgetHandler handler, WidgetService service) {
		this.handler = handler;
		this.service = service;
	}

	public static Runnable create(WidgetHandler handler, WidgetService service) {
		return new WidgetServiceRunnable(handler, service);
	}

	@Override
	public void run() {
		this.handler.onShown(this.service);
	}
}

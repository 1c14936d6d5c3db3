/*
 * Runnable that dismisses the widget handler when run, built through the static factory so it can
 * go wherever a Runnable is needed.
 */
package com.dalbenex.app.views;

final class WidgetHandlerRunnable implements Runnable {
	private final WidgetHandler handler;

	private WidgetHandlerRunnable(WidgetHandler handler) {
		this.handler = handler;
	}

	public static Runnable create(WidgetHandler handler) {
		return new WidgetHandlerRunnable(handler);
	}

	@Override
	public void run() {
		this.handler.dismiss();
	}
}

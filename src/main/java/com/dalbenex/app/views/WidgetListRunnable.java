/*
 * Runnable that holds a list and hands it to the widget handler's showActionList when run, so the
 * list is shown on whatever thread runs it.
 */
package com.dalbenex.app.views;

import java.util.List;

final class WidgetListRunnable implements Runnable {
	private final WidgetHandler handler;
	private final List list;

	private WidgetListRunnable(WidgetHandler handler, List list) {
		this.handler = handler;
		this.list = list;
	}

	public static Runnable create(WidgetHandler handler, List list) {
		return new WidgetListRunnable(handler, list);
	}

	@Override
	public void run() {
		this.handler.showActionList(this.list);
	}
}

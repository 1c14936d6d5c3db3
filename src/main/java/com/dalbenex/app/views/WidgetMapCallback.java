package com.dalbenex.app.views;

import java.util.Map;

import com.dalbenex.app.utils.ResultCallback;

/**
 * Binds a key to the result for queryShareTargets. A non-null result that is not a Map throws
 * ClassCastException.
 */
final class WidgetMapCallback implements ResultCallback {
	private final WidgetHandler handler;
	private final String key;

	private WidgetMapCallback(WidgetHandler handler, String key) {
		this.handler = handler;
		this.key = key;
	}

	public static ResultCallback create(WidgetHandler handler, String key) {
		return new WidgetMapCallback(handler, key);
	}

	@Override
	public void onResult(Object map) {
		this.handler.queryShareTargets(this.key, (Map) map);
	}
}

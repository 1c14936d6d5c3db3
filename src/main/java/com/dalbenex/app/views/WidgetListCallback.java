package com.dalbenex.app.views;

import java.util.List;
import java.util.Map;

import com.dalbenex.app.utils.ResultCallback;

/**
 * Carries the map and key from the earlier step into buildShareActions. A non-null result that is
 * not a List throws on the cast.
 */
final class WidgetListCallback implements ResultCallback {
	private final WidgetHandler handler;
	private final Map map;
	private final String key;

	private WidgetListCallback(WidgetHandler handler, Map map, String key) {
		this.handler = handler;
		this.map = map;
		this.key = key;
	}

	public static ResultCallback create(WidgetHandler handler, Map map, String key) {
		return new WidgetListCallback(handler, map, key);
	}

	@Override
	public void onResult(Object list) {
		this.handler.buildShareActions(this.map, this.key, (List) list);
	}
}

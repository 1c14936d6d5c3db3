package com.dalbenex.app.views;

import java.util.Map;

import com.dalbenex.app.utils.ResultCallback;

/**
 * Binds the subject text to the ranks result for queryShareTargets. A non-null result that is not a Map throws
 * ClassCastException.
 */
final class WidgetMapCallback implements ResultCallback {
	private final WidgetHandler handler;
	private final String subjectText;

	private WidgetMapCallback(WidgetHandler handler, String subjectText) {
		this.handler = handler;
		this.subjectText = subjectText;
	}

	public static ResultCallback create(WidgetHandler handler, String subjectText) {
		return new WidgetMapCallback(handler, subjectText);
	}

	@Override
	public void onResult(Object ranks) {
		this.handler.queryShareTargets(this.subjectText, (Map) ranks);
	}
}

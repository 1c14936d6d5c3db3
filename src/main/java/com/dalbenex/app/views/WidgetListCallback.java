package com.dalbenex.app.views;

import java.util.List;
import java.util.Map;

import com.dalbenex.app.utils.ResultCallback;

/**
 * Carries the ranks and text from the earlier step into buildShareActions. A non-null result that is
 * not a List throws on the cast.
 */
final class WidgetListCallback implements ResultCallback {
	private final WidgetHandler handler;
	private final Map ranks;
	private final String text;

	private WidgetListCallback(WidgetHandler handler, Map ranks, String text) {
		this.handler = handler;
		this.ranks = ranks;
		this.text = text;
	}

	public static ResultCallback create(WidgetHandler handler, Map ranks, String text) {
		return new WidgetListCallback(handler, ranks, text);
	}

	@Override
	public void onResult(Object list) {
		this.handler.buildShareActions(this.ranks, this.text, (List) list);
	}
}

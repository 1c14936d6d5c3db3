/*
 * Asks the widget to open its search panel by posting SearchEvent. Unlike most quick actions, it
 * posts no ActionCompletedEvent.
 */
package com.dalbenex.app.data.actions.quick;

import android.content.Context;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.events.SearchEvent;
import com.squareup.otto.Bus;

public class SearchAction extends BaseAction {

	public static final int actionId = "SearchAction".hashCode();

	public SearchAction(Context context) {
		super(actionId, 0, context.getString(R.string.action_search_name), R.drawable.search);
		darkIconResId = R.drawable.search_dark;
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		// The widget answers with the search panel.
		eventBus.post(new SearchEvent());
	}
}

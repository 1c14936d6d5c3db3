/*
 * Sends the user to the home screen with the launcher intent, then posts ActionCompletedEvent so
 * the widget knows the action has finished.
 */
package com.dalbenex.app.data.actions.quick;

import android.content.Context;
import android.content.Intent;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.squareup.otto.Bus;

public class HomeAction extends BaseAction {

	public static final int actionId = "HomeAction".hashCode();

	public HomeAction(Context context) {
		super(actionId, 0, context.getString(R.string.action_home_name), R.drawable.ic_home);
		darkIconResId = R.drawable.ic_home_dark;
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		// Brings the home screen to the front.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		// ACTION_MAIN with CATEGORY_HOME resolves to the default launcher, or lets the user pick
		// one when no default is set.
		intent.addCategory(Intent.CATEGORY_HOME);
		// NEW_TASK is required because context may not be an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		eventBus.post(new ActionCompletedEvent());
	}
}

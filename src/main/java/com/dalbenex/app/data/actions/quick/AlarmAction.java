/*
 * Opens the system alarm clock screen, then posts ActionCompletedEvent on the bus so the widget
 * knows the action has finished.
 */
package com.dalbenex.app.data.actions.quick;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.AlarmClock;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.squareup.otto.Bus;

public class AlarmAction extends BaseAction {

	public static final int actionId = "AlarmAction".hashCode();

	public AlarmAction(Context context) {
		super(actionId, 0, context.getString(R.string.action_alarm_name), R.drawable.ic_alarm);
		darkIconResId = R.drawable.ic_alarm_dark;
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		// The alarm list exists from KitKat; older devices open the new-alarm screen.
		Intent intent = new Intent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				? AlarmClock.ACTION_SHOW_ALARMS : AlarmClock.ACTION_SET_ALARM);
		// NEW_TASK is required because context may not be an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		// Posted only after startActivity returns, so an exception thrown there means this event
		// is never sent.
		eventBus.post(new ActionCompletedEvent());
	}
}

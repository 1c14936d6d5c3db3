package com.dalbenex.app.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dalbenex.app.events.AllNotificationsEvent;
import com.dalbenex.app.events.DismissNotificationEvent;
import com.dalbenex.app.events.NotificationPostedEvent;
import com.dalbenex.app.events.NotificationRemovedEvent;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

/**
 * WidgetService's side of QykNotificationService: the listener's broadcasts become the bus events
 * NotificationsController keeps its list from, and a DismissNotificationEvent goes back to the
 * listener as the "action_dismiss" broadcast.
 */
final class NotificationEventsReceiver extends BroadcastReceiver {
	private final Context context;
	private final Bus bus;

	NotificationEventsReceiver(Context context, Bus bus) {
		this.context = context;
		this.bus = bus;
	}

	static IntentFilter filter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_notification_getall");
		filter.addAction("action_notification_post");
		filter.addAction("action_notification_removed");
		return filter;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("action_notification_getall".equals(action)) {
			bus.post(new AllNotificationsEvent(intent.getParcelableArrayListExtra("notifications")));
		} else if ("action_notification_post".equals(action)) {
			bus.post(new NotificationPostedEvent(intent.getParcelableExtra("notification")));
		} else if ("action_notification_removed".equals(action)) {
			bus.post(new NotificationRemovedEvent(intent.getParcelableExtra("notification")));
		}
	}

	@Subscribe
	public void onEvent(DismissNotificationEvent event) {
		Intent intent = new Intent("action_dismiss");
		intent.putExtra("notification", event.notification);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}
}

package com.dalbenex.app.services;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dalbenex.app.data.actions.notifications.NotificationParcelable;

/**
 * Registered by the service for "action_dismiss". An intent that names a notification in its
 * "notification" extra cancels it in the status bar; the removal then comes back through
 * onNotificationRemoved. An intent without it (the service's own call after the first load) makes
 * the service send the whole list.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
final class NotificationDismissReceiver extends BroadcastReceiver {
	private final QykNotificationService service;

	NotificationDismissReceiver(QykNotificationService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationParcelable notification = intent.getParcelableExtra("notification");
		if (notification == null) {
			service.requestNotifications();
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			service.cancelNotification(notification.key);
		} else {
			service.cancelNotification(notification.packageName, notification.tag, notification.notificationId);
		}
	}
}

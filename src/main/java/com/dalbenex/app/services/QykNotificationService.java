/*
 * Notification listener that keeps a filtered cache of active notifications and mirrors changes to
 * this app's own package by broadcast. Posts go out as action_notification_post, removals as
 * action_notification_removed, and the whole list as action_notification_getall one second after
 * binding. The cache stays null until getActiveNotifications() succeeds, and the first event after
 * that loads it. A receiver for action_dismiss is registered in onCreate and unregistered in
 * onDestroy, and loadActiveNotifications also calls it directly after each reload.
 */
package com.dalbenex.app.services;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import timber.log.Timber;

import com.dalbenex.app.data.actions.notifications.NotificationParcelable;
import com.dalbenex.app.utils.NotificationHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class QykNotificationService extends NotificationListenerService {
	private NotificationDismissReceiver dismissReceiver;

	@Override
	public void onCreate() {
		super.onCreate();

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action_dismiss");
		this.dismissReceiver = new NotificationDismissReceiver(this);
		registerReceiver(this.dismissReceiver, intentFilter);
		Timber.d("Notification service created.");
	}

	@Override
	public IBinder onBind(Intent intent) {
		IBinder bindResult = super.onBind(intent);
		// The full list is requested 1000 ms after binding, on the main thread.
		new Handler(Looper.getMainLooper()).postDelayed(
				RequestNotificationsRunnable.create(this), 1000);
		return bindResult;
	}

	/**
	 * A SecurityException from the listener calls is logged and dropped. In that case no getall
	 * broadcast is sent and the cache may stay null.
	 */
	final void requestNotifications() {
		try {
			broadcastAllNotifications();
		} catch (SecurityException e) {
			Timber.d(e, "Notifications security exception.");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(this.dismissReceiver);
	}

	@Override
	public void onNotificationPosted(StatusBarNotification sbn) {
		Timber.d("Notification posted.");
		handlePosted(sbn);
	}

	/**
	 * Both overloads are overridden without calling super. Because the default two-argument
	 * version forwards to the one-argument one, this keeps a single post from being handled twice.
	 */
	@Override
	public void onNotificationPosted(StatusBarNotification sbn,
									 RankingMap ranking) {
		Timber.d("Notification posted.");
		handlePosted(sbn);
	}

	/**
	 * Ignored notifications never touch the cache. If the cache is null, the fresh snapshot takes
	 * the place of an add. A notification already cached under the same key, such as an update,
	 * returns early with no broadcast. Otherwise it is added and then broadcast.
	 */
	private void handlePosted(StatusBarNotification statusBarNotification) {
		if (!isIgnored(statusBarNotification)) {
			if (this.activeNotifications == null) {
				loadActiveNotifications();
			} else {
				if (containsNotification(statusBarNotification)) {
					return;
				} else {
					this.activeNotifications.add(statusBarNotification);
				}
			}
			Intent intent = new Intent();
			intent.putExtra("notification", NotificationParcelable.create(this, statusBarNotification));
			intent.setAction("action_notification_post");
			intent.setPackage(getPackageName());
			sendBroadcast(intent);
		}
	}

	@Override
	public void onNotificationRemoved(StatusBarNotification statusBarNotification) {
		handleRemoved(statusBarNotification);
	}

	@Override
	public void onNotificationRemoved(StatusBarNotification sbn,
									  RankingMap rankingMap) {
		handleRemoved(sbn);
	}

	/**
	 * Unlike a post, a removal is broadcast even when the notification was never cached, and
	 * removeMatching drops every cached entry with the same key.
	 */
	private void handleRemoved(StatusBarNotification statusBarNotification) {
		if (!isIgnored(statusBarNotification)) {
			if (this.activeNotifications == null) {
				loadActiveNotifications();
			} else {
				removeMatching(statusBarNotification);
			}
			Intent intent = new Intent();
			intent.putExtra("notification", NotificationParcelable.create(this, statusBarNotification));
			intent.setAction("action_notification_removed");
			intent.setPackage(getPackageName());
			sendBroadcast(intent);
		}
	}

	/**
	 * A filtered copy of the active notifications. null means it has not been fetched yet, and
	 * every reader checks for that first.
	 */
	private ArrayList activeNotifications;

	/**
	 * A linear scan by notificationKey, so a repost with the same package, tag and id counts as
	 * present even when its content changed.
	 */
	private boolean containsNotification(StatusBarNotification sbn) {
		for (Iterator it = this.activeNotifications.iterator(); it.hasNext(); ) {
			if (isSameNotification((StatusBarNotification) it.next(), sbn)) {
				return true;
			}
		}
		return false;
	}

	private void loadActiveNotifications() {
		// Assigned only after a successful fetch, so on failure the cache stays null and the next
		// event fetches again.
		StatusBarNotification[] currentNotifications = getActiveNotifications();
		if (currentNotifications == null) {
			Timber.d("Unable to fetch notifications");
			return;
		}
		this.activeNotifications = new ArrayList();
		int i = 0;
		for (int length = currentNotifications.length; i < length; i++) {
			StatusBarNotification sbn = currentNotifications[i];
			if (!isIgnored(sbn)) {
				this.activeNotifications.add(sbn);
			}
		}

		// Calls the dismiss receiver directly with an empty, action-less Intent after each
		// successful reload.
		this.dismissReceiver.onReceive(this, new Intent());
	}

	/**
	 * Removing through the iterator allows deletion mid-scan without
	 * ConcurrentModificationException. All matching entries go, not only the first.
	 */
	private void removeMatching(StatusBarNotification sbn) {
		Iterator it = this.activeNotifications.iterator();
		while (it.hasNext()) {
			if (isSameNotification(
					(StatusBarNotification) it.next(), sbn)) {
				it.remove();
			}
		}
	}

	private boolean isSameNotification(StatusBarNotification lhs, StatusBarNotification rhs) {
		if (notificationKey(lhs) == notificationKey(rhs)) {
			return true;
		}
		return false;
	}

	/**
	 * Hashes the concatenation of package name, tag and id, and a null tag is appended as the text
	 * null. For example, package com.example with a null tag and id 7 hashes the string
	 * com.examplenull7.
	 */
	public static int notificationKey(StatusBarNotification statusBarNotification) {
		return (statusBarNotification.getPackageName() + statusBarNotification.getTag() + statusBarNotification.getId()).hashCode();
	}

	/**
	 * A notification is skipped if it is not clearable, has min or low priority, has no content
	 * intent, has empty text, uses the inbox or media template on Lollipop and later, or has a
	 * package that starts with a blocked prefix.
	 */
	private boolean isIgnored(StatusBarNotification statusBarNotification) {
		if (!statusBarNotification.isClearable() || statusBarNotification.getNotification().priority == Notification.PRIORITY_MIN || statusBarNotification.getNotification().priority == Notification.PRIORITY_LOW || statusBarNotification.getNotification().contentIntent == null) {
			return true;
		}
		if (TextUtils.isEmpty(NotificationHelper.getText(statusBarNotification.getNotification()))) {
			return true;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			String template = statusBarNotification.getNotification().extras.getString("android.template");
			if ("android.app.Notification$InboxStyle".equals(template) || "android.app.Notification$MediaStyle".equals(template)) {
				return true;
			}
		}
		String packageName = statusBarNotification.getPackageName();
		Iterator it = BLOCKED_PACKAGE_PREFIXES.iterator();
		while (it.hasNext()) {
			// This is a plain prefix match. com.lazyswipe has no trailing dot, so it also blocks
			// packages such as com.lazyswipeextra. com.qihoo360. needs its own entry because
			// com.qihoo360.x does not start with com.qihoo. (dot included).
			if (packageName.startsWith((String) it.next())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Loads the cache on first use, then wraps each cached entry in a NotificationParcelable, in
	 * cache order, for one getall broadcast.
	 */
	private synchronized void broadcastAllNotifications() {
		if (this.activeNotifications == null) {
			loadActiveNotifications();
		}
		Intent intent = new Intent();
		// activeNotifications is still null after a failed fetch, which broadcasts an empty list.
		ArrayList notifications = this.activeNotifications == null ? new ArrayList() : this.activeNotifications;
		ArrayList parcelables = new ArrayList(notifications.size());
		Iterator it = notifications.iterator();
		while (it.hasNext()) {
			parcelables.add(NotificationParcelable.create(this, (StatusBarNotification) it.next()));
		}
		intent.putParcelableArrayListExtra("notifications", parcelables);
		intent.setAction("action_notification_getall");
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
	}

	private static final List BLOCKED_PACKAGE_PREFIXES = new ArrayList();

	static {
		BLOCKED_PACKAGE_PREFIXES.add("com.ijinshan.");
		BLOCKED_PACKAGE_PREFIXES.add("com.ksmobile.");
		BLOCKED_PACKAGE_PREFIXES.add("com.cleanmaster.");
		BLOCKED_PACKAGE_PREFIXES.add("com.rhmsoft.");
		BLOCKED_PACKAGE_PREFIXES.add("com.dianxinos.");
		BLOCKED_PACKAGE_PREFIXES.add("com.qihoo.");
		BLOCKED_PACKAGE_PREFIXES.add("com.qihoo360.");
		BLOCKED_PACKAGE_PREFIXES.add("com.gau.");
		BLOCKED_PACKAGE_PREFIXES.add("com.jiubang.");
		BLOCKED_PACKAGE_PREFIXES.add("com.apusapps.");
		BLOCKED_PACKAGE_PREFIXES.add("com.lookout.");
		BLOCKED_PACKAGE_PREFIXES.add("com.lazyswipe");
		BLOCKED_PACKAGE_PREFIXES.add("com.android.vending");
		BLOCKED_PACKAGE_PREFIXES.add("com.android.systemui");
	}
}

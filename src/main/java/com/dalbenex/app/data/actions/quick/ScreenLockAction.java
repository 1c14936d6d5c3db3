/*
 * Locks the screen at once through the device policy service; when locking is not allowed, it
 * opens the security settings instead. It posts ActionCompletedEvent in both cases.
 */
package com.dalbenex.app.data.actions.quick;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.squareup.otto.Bus;

import timber.log.Timber;

public class ScreenLockAction extends BaseAction {

	public static final int actionId = "ScreenLockAction".hashCode();

	public ScreenLockAction(Context context) {
		super(actionId, 0, context.getString(R.string.action_screen_lock_name), R.drawable.ic_screen_lock);
		darkIconResId = R.drawable.ic_screen_lock_dark;
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		// The manager comes from the context given to execute; lockNow below acts at once and does
		// not wait for the screen timeout.
		DevicePolicyManager policyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
		try {
			// Locking needs the app to be an active device administrator.
			policyManager.lockNow();
		} catch (SecurityException e) {
			// Not an administrator: open the security settings, where device administrators are
			// managed.
			Timber.e(e, "Screen lock not allowed.");
			Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
		// Posted after either path, so the widget closes whether the screen locked or the settings
		// screen opened.
		eventBus.post(new ActionCompletedEvent());
	}
}

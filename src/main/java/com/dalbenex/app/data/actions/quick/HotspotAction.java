/*
 * Opens the tethering settings screen by its explicit component name and falls back to the general
 * wireless settings when that component does not exist. Either way it posts ActionCompletedEvent
 * afterwards.
 */
package com.dalbenex.app.data.actions.quick;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.squareup.otto.Bus;

import timber.log.Timber;

public class HotspotAction extends BaseAction {

	public static final int actionId = "HotspotAction".hashCode();

	public HotspotAction(Context context) {
		super(actionId, 0, context.getString(R.string.action_hotspot_name), R.drawable.ic_hotspot);
		darkIconResId = R.drawable.ic_hotspot_dark;
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		// Only opens the tethering settings screen; the hotspot itself is switched there.
		try {
			Intent tetherSettings = new Intent();
			// An explicit component skips intent resolution, so a device whose settings app lacks
			// this class throws ActivityNotFoundException at startActivity, which the catch below
			// handles.
			tetherSettings.setComponent(new ComponentName("com.android.settings", "com.android.settings.TetherSettings"));
			tetherSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(tetherSettings);
		} catch (ActivityNotFoundException e) {
			// Devices without that screen get the general wireless settings.
			Timber.e(e, "Tethering settings not found.");
			Intent wirelessSettings = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
			wirelessSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// This fallback start is not inside a try, so an exception here goes to the caller and
			// the event below is not posted.
			context.startActivity(wirelessSettings);
		}
		// Reached after either branch succeeds, so the widget closes whether the tethering screen
		// or the wireless screen opened.
		eventBus.post(new ActionCompletedEvent());
	}
}

/*
 * Shares the device location by asking the app-wide LocationHandler for a fix tagged with
 * requestId. If location is off, it instead opens the system location settings and posts
 * completion at once. The public constructor fixes the id, label, icons and request id 1005. The
 * protected one lets a subclass supply its own id, label, icon and request id while reusing
 * execute.
 */
package com.dalbenex.app.data.actions.share;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.dalbenex.app.inject.ObjectGraphHolder;
import com.dalbenex.app.utils.LocationHandler;
import com.squareup.otto.Bus;

/**
 * Shares the current location: the widget lists the share targets when the LocationEvent with
 * id 1005 arrives.
 */
public class ShareAction extends BaseAction {

	// "ShareAction" is the clipboard share action's id literal.
	public static final int actionId = "ShareLocationAction".hashCode();

	/** The LocationEvent id the fix is asked for: 1005 here, 1015 for the rides list. */
	private final int requestId;

	public ShareAction(Context context) {
		this(actionId, context.getString(R.string.action_share_location_name), R.drawable.ic_share_location, 1005);
		// darkIconResId is set after this(...) because the delegating constructor has no parameter
		// for a dark icon.
		darkIconResId = R.drawable.ic_share_location_dark;
	}

	protected ShareAction(int id, String name, int iconResId, int requestId) {
		// No subaction list or package name is passed, so this action is not tied to any installed
		// app.
		super(id, 0, name, iconResId);
		this.requestId = requestId;
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		if (LocationHandler.isLocationEnabled(context)) {
			LocationHandler locationHandler = ((ObjectGraphHolder) context.getApplicationContext())
					.getGraph().get(LocationHandler.class);
			// Unlike the settings branch, this branch posts no ActionCompletedEvent itself.
			locationHandler.requestLocation(requestId);
		} else {
			// Location is off: let the user switch it on.
			Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			// context need not be an Activity, and starting an activity from a non-Activity
			// context requires NEW_TASK.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			// Posted right after the settings screen is launched, so nothing waits for the user to
			// come back.
			eventBus.post(new ActionCompletedEvent());
		}
	}
}

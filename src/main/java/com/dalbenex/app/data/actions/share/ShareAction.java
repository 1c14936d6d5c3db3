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

	public ShareAction(Context context) {
		super(actionId, 0, context.getString(R.string.action_share_location_name), R.drawable.ic_share_location);
		rank = R.drawable.ic_share_location_dark;
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		if (LocationHandler.isLocationEnabled(context)) {
			LocationHandler locationHandler = ((ObjectGraphHolder) context.getApplicationContext())
					.getGraph().get(LocationHandler.class);
			locationHandler.requestLocation(1005);
		} else {
			// Location is off: let the user switch it on.
			Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			eventBus.post(new ActionCompletedEvent());
		}
	}
}

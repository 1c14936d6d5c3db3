/*
 * Airplane mode is not switched here; execute opens the system airplane-mode settings screen and
 * posts ActionCompletedEvent. The on state is read from system settings at construction and again
 * on each view attach, and onViewAttached marks the icon selected to match it.
 */
package com.dalbenex.app.data.actions.special;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.dalbenex.app.views.ActionView;
import com.squareup.otto.Bus;

@SuppressWarnings("deprecation")
public class ToggleAirplaneModeAction extends BaseAction {

	public static final int actionId = "ToggleAirplaneModeAction".hashCode();

	private boolean enabled;

	public ToggleAirplaneModeAction(Context context) {
		super(actionId, 2, context.getString(R.string.action_airplane_mode),
				R.drawable.ic_airplane_mode);
		enabled = isAirplaneModeOn(context);
		darkIconResId = R.drawable.ic_airplane_mode_dark;
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		try {
			Intent airplaneModeIntent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
			airplaneModeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(airplaneModeIntent);
			// The event is posted only after startActivity returns; if it throws, the empty catch
			// swallows the error and no event is sent.
			eventBus.post(new ActionCompletedEvent());
		} catch (Exception ignored) {}
	}

	public boolean isAirplaneModeOn(Context context) {
		// Below API 17 the flag is read from Settings.System, from API 17 on from Settings.Global;
		// the default 0 makes a missing value read as off.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			return Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) != 0;
		}
		else {
			return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
		}
	}

	@Override
	public boolean isOn() {
		return enabled;
	}

	@Override
	public void onViewAttached(Bus eventBus, ActionView view) {
		// Reread on every attach because the user may have changed it in the settings screen
		// execute opened; no bus registration happens here.
		enabled = isAirplaneModeOn(view.getContext());
		view.imageView.setSelected(enabled);
	}

}

/*
 * A toggle between automatic and manual screen brightness. The enabled field caches the system
 * mode. It is read in the constructor and again whenever a view attaches, flipped and written back
 * by execute, and reported through isOn.
 */
package com.dalbenex.app.data.actions.quick;

import android.content.Context;
import android.provider.Settings;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.views.ActionView;
import com.squareup.otto.Bus;

public class BrightnessAction extends BaseAction {

	public static final int actionId = "BrightnessAction".hashCode();

	/**
	 * True while the cached mode is automatic. Only the constructor and onViewAttached reread it
	 * from the system setting; execute flips the last value it read.
	 */
	private boolean enabled;

	public BrightnessAction(Context context) {
		super(actionId, 2, context.getString(R.string.action_brightness_name), R.drawable.ic_brightness);
		darkIconResId = R.drawable.ic_brightness_dark;
		enabled = isAutoBrightnessOn(context);
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		// Switches between automatic and manual brightness (needs WRITE_SETTINGS).
		enabled = !enabled;
		Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
				enabled ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
						: Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
	}

	@Override
	public boolean isOn() {
		return enabled;
	}

	@Override
	public void onViewAttached(Bus eventBus, ActionView view) {
		enabled = isAutoBrightnessOn(view.getContext());
		// Marks the icon as selected while automatic mode is on, so the view matches the setting
		// it has just reread.
		view.imageView.setSelected(enabled);
	}

	public boolean isAutoBrightnessOn(Context context) {
		// A missing value reads as manual.
		return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
	}
}

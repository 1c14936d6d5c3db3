/*
 * Toggles the system auto-rotate setting and shows the result on the action's icon and title. The
 * state is read at construction and on each attach; execute flips it, writes
 * ACCELEROMETER_ROTATION as 1 or 0 and updates the view. getName switches the title between the
 * auto and portrait labels to match.
 */
package com.dalbenex.app.data.actions.special;

import android.content.Context;
import android.provider.Settings;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.views.ActionView;
import timber.log.Timber;

public class ToggleRotationAction extends BaseAction {

	public static final int actionId = "ToggleRotationAction".hashCode();

	private boolean attached = false;

	private ActionView view;

	private final String autoLabel;
	private final String portraitLabel;

	private boolean enabled;

	public ToggleRotationAction(Context context) {
		// The name passed up is only a starting value; getName is overridden below and picks the
		// label from enabled.
		super(actionId, 2, context.getString(R.string.action_rotation_auto), R.drawable.ic_lock);
		darkIconResId = R.drawable.ic_lock_dark;

		autoLabel = context.getString(R.string.action_rotation_auto);
		portraitLabel = context.getString(R.string.action_rotation_portrait);

		enabled = isAutoRotateOn(context);
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		// Flipping before the write keeps the stored setting, the icon and the title on the same
		// new value.
		enabled = !enabled;

		Settings.System.putInt(context.getContentResolver(), android.provider.Settings.System.ACCELEROMETER_ROTATION,
				enabled ? 1 : 0);

		// execute needs onViewAttached to have run at least once, since view is only assigned
		// there.
		view.imageView.setSelected(enabled);
		view.titleView.setText(getName());
	}

	@Override
	public void onViewAttached(Bus eventBus, ActionView view) {
		if (!attached) {
			attached = true;
			eventBus.register(this);

			this.view = view;

			enabled = isAutoRotateOn(view.getContext());

			view.imageView.setSelected(enabled);
			view.titleView.setText(getName());
		}
	}

	@Override
	public void onViewDetached(Bus eventBus) {
		// view is kept after onViewDetached, so execute can still update it.
		if (attached) {
			attached = false;
			eventBus.unregister(this);
		}
	}

	@Override
	public String getName() {
		// e.g. with auto-rotate on the title shows the auto label; after one execute it shows the
		// portrait label.
		return enabled ? autoLabel : portraitLabel;
	}

	@Override
	public boolean isOn() {
		return enabled;
	}

	public boolean isAutoRotateOn(Context context) {
		try {
			// Only the stored value 1 counts as on; 0 or any other value gives false.
			return android.provider.Settings.System.getInt(context.getContentResolver(),
					android.provider.Settings.System.ACCELEROMETER_ROTATION) == 1;
		} catch (Settings.SettingNotFoundException e) {
			Timber.e(e, "Exception when requesting rotation settings.");
		}

		// Reached only when the setting is missing, in which case auto-rotate is treated as on.
		return true;
	}
}

/*
 * Turns the camera flash on and off as a torch, choosing at construction a flash controller based
 * on the API level. State is only the on flag, which starts false and flips on each execute; the
 * action is offered only where the device reports a camera flash.
 */
package com.dalbenex.app.data.actions.special;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.utils.flash.FlashController;
import com.dalbenex.app.utils.flash.ModernFlashController;
import com.dalbenex.app.utils.flash.LegacyFlashController;
import com.squareup.otto.Bus;

public class ToggleFlashAction extends BaseAction {

	public static final int actionId = "ToggleFlash".hashCode();

	private final FlashController controller;

	private boolean on = false;

	public ToggleFlashAction(Context context) {
		super(actionId, 2, context.getString(R.string.action_flashlight_name),
				R.drawable.ic_flashlight);
		darkIconResId = R.drawable.ic_flashlight_dark;

		// Lollipop and later get their own controller, older devices the legacy one
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			controller = new ModernFlashController(context);
		} else {
			controller = new LegacyFlashController();
		}

		// init runs once, here, before any setTorch call from execute.
		controller.init();
		on = false;
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		// The flag flips before setTorch, and the torch is never read back, so on reflects only
		// the taps made through this instance; e.g. two taps give true, then false.
		on = !on;
		controller.setTorch(on);
	}

	@Override
	public boolean isOn() {
		return on;
	}

	@Override
	public boolean isVisible(Context context) {
		// Make sure the device has flash
		PackageManager pm = context.getPackageManager();
		return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
	}
}

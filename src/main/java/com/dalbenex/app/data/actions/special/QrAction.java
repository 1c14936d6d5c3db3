/*
 * Action that posts a ScannerEvent on the bus when tapped, leaving any scanning to whichever
 * subscriber handles that event; it is offered only on devices that report a camera.
 */
package com.dalbenex.app.data.actions.special;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.events.ScannerEvent;
import com.squareup.otto.Bus;

public class QrAction extends BaseAction {

	public static final int actionId = "QR".hashCode();

	@Override
	public void execute(Context context, Bus eventBus) {
		eventBus.post(new ScannerEvent());
	}

	@Override
	public boolean isVisible(Context context) {
		// Make sure the device has a camera
		PackageManager pm = context.getPackageManager();
		// Either camera counts, so a device with only a front camera still shows the action.
		return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA) ||
				pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
	}

	public QrAction(Context context) {
		super(actionId, 0, context.getString(R.string.action_qr_name), R.drawable.qr_code);
		// The base constructor used here takes a single icon, so the dark variant is assigned
		// afterwards.
		darkIconResId = R.drawable.qr_code_dark;
	}
}

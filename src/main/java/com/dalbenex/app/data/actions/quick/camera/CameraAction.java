/*
 * Opens the camera app in still-image mode and posts ActionCompletedEvent; isVisible hides the
 * action on devices with neither a back nor a front camera.
 */
package com.dalbenex.app.data.actions.quick.camera;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.squareup.otto.Bus;

public class CameraAction extends BaseAction {

	public static final int actionId = "CameraAction".hashCode();

	public CameraAction(Context context) {
		super(actionId, 0, context.getString(R.string.action_camera_name), R.drawable.ic_camera);
		darkIconResId = R.drawable.ic_camera_dark;
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		// This intent opens the camera for the user and returns no picture to this app, so no
		// result handling is needed.
		Intent intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		eventBus.post(new ActionCompletedEvent());
	}

	@Override
	public boolean isVisible(Context context) {
		// Make sure the device has a camera
		PackageManager pm = context.getPackageManager();
		// FEATURE_CAMERA means a back-facing camera, so a device with only a front camera passes
		// through the second check.
		return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA) ||
				pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
	}
}

/*
 * Closes the widget through ActionCompletedEvent, then shows the system volume panel for the
 * ringer stream without changing any volume.
 */
package com.dalbenex.app.data.actions.quick;

import android.content.Context;
import android.media.AudioManager;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.squareup.otto.Bus;

public class VolumeAction extends BaseAction {

	public static final int actionId = "VolumeAction".hashCode();

	public VolumeAction(Context context) {
		super(actionId, 0, context.getString(R.string.action_volume_name), R.drawable.ic_volume);
		darkIconResId = R.drawable.ic_volume_dark;
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		// The widget closes first, so the system volume panel is not hidden behind it.
		eventBus.post(new ActionCompletedEvent());
		// STREAM_RING makes the panel show the ringer volume rather than the media volume.
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// ADJUST_SAME changes nothing and only shows the system volume panel.
		audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_SAME,
				AudioManager.FLAG_SHOW_UI);
	}
}

/*
 * Toggles the ringer between normal and vibrate, tracking in enabled whether the phone is not in
 * normal mode so that isOn can report it.
 */
package com.dalbenex.app.data.actions.special;

import android.content.Context;
import android.media.AudioManager;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.squareup.otto.Bus;

public class SilentModeAction extends BaseAction {

	public static final int actionId = "SilentModeAction".hashCode();

	private boolean enabled;

	public SilentModeAction(Context context) {
		super(actionId, 2, context.getString(R.string.action_silent_mode_name), R.drawable.ic_silent);
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// Any mode other than normal, vibrate or silent, counts as on.
		enabled = audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
	}

	@Override public boolean isOn() {
		return enabled;
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// The live ringer mode decides, not the cached flag: normal goes to vibrate, while vibrate
		// or silent both go back to normal, so a change made outside the app is followed.
		if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
			enabled = true;
			audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		} else {
			enabled = false;
			audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		}
	}
}

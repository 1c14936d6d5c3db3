/*
 * Takes all of its behaviour from ShareAction and supplies only its own id, name string, icon and
 * code.
 */
package com.dalbenex.app.data.actions.quick;

import android.content.Context;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.share.ShareAction;

/**
 * Rides near me: asks for a location like the share location action, but with id 1015, which the
 * widget turns into the ride products list for the fix.
 */
public class RidesAction extends ShareAction {

	/**
	 * String.hashCode is fixed by the language, so this id stays the same between runs.
	 */
	public static final int actionId = "RidesAction".hashCode();

	public RidesAction(Context context) {
		super(actionId, context.getString(R.string.action_rides_name), R.drawable.ic_rides, 1015);
	}
}

/*
 * Opens the installed app with package com.facebook.katana through its launch intent, then posts
 * ActionCompletedEvent. A missing launch intent becomes an ActivityNotFoundException before
 * anything is started or posted.
 */
package com.dalbenex.app.data.actions.share.facebook;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.squareup.otto.Bus;

public class FacebookAction extends BaseAction {

	public static final int actionId = "FacebookAction".hashCode();

	/**
	 * Has no subactions, so it runs directly (group 0) and opens the app.
	 */
	public FacebookAction(Context context) {
		super(actionId, 0, context.getString(R.string.action_facebook_name),
				R.drawable.facebook, null, "com.facebook.katana");
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		// packageName is inherited from BaseAction; here it holds the package string passed to
		// super.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent == null) {
			// Installed without a launcher activity: the caller handles it as a missing app.
			throw new ActivityNotFoundException("No launch intent for " + packageName);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		// Posted only after startActivity returns, so any launch failure skips it.
		eventBus.post(new ActionCompletedEvent());
	}

}

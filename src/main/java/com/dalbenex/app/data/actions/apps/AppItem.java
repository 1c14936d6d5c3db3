/*
 * Action for launching an installed app. The constructor derives the action's identity from the
 * package name. execute asks PackageUtils for a launch intent and starts it only when one exists.
 */
package com.dalbenex.app.data.actions.apps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.utils.PackageUtils;
import com.squareup.otto.Bus;

/**
 * A frequently used app; running it opens the app. The label and icon come from the package
 * manager, so the action itself carries the package name only.
 */
public class AppItem extends BaseAction {

	public final ApplicationInfo appInfo;

	public AppItem(ApplicationInfo appInfo) {
		// packageName is passed both as the name and as the last argument, and its hash fills the
		// first; items for the same package therefore match in all three.
		super(appInfo.packageName.hashCode(), 0, appInfo.packageName, 0, null, appInfo.packageName);
		this.appInfo = appInfo;
	}

	/**
	 * Null when the package has no launcher activity.
	 */
	public Intent getLaunchIntent(Context context, ApplicationInfo info) {
		return PackageUtils.createIntent(context, info);
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		Intent intent = getLaunchIntent(context, appInfo);
		if (intent != null) {
			context.startActivity(intent);
		}
	}
}

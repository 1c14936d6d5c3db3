/*
 * Switches mobile data in one of two ways, depending on the API level. Below Lollipop it calls
 * ConnectivityManager's non-public setMobileDataEnabled through reflection; from Lollipop on it
 * opens the system data-usage screen and posts ActionCompletedEvent. The on flag comes from the
 * non-public getMobileDataEnabled, read in the constructor and, while attached and registered on
 * the bus, on attach and on each ConnectivityChangedEvent.
 */
package com.dalbenex.app.data.actions.special;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.dalbenex.app.events.ConnectivityChangedEvent;
import com.dalbenex.app.views.ActionView;
import timber.log.Timber;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ToggleMobileDataAction extends BaseAction {

	public static final int actionId = "ToggleMobileDataAction".hashCode();

	private boolean attached = false;
	private ActionView view;

	@Override
	public void execute(Context context, Bus eventBus) {
		// Only this branch changes the setting itself; the other one leaves the change to the
		// user.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			try {
				Class<?> connectivityManagerClass = ConnectivityManager.class;
				// getDeclaredMethod finds methods of any visibility declared on
				// ConnectivityManager itself, and setAccessible makes a non-public one callable.
				Method setMobileDataEnabledMethod = connectivityManagerClass.getDeclaredMethod("setMobileDataEnabled", boolean.class);
				setMobileDataEnabledMethod.setAccessible(true);
				// The requested new state is passed, and enabled is flipped only once invoke
				// returns, so a failed call leaves it as it was.
				setMobileDataEnabledMethod.invoke(connManager, !enabled);
				enabled = !enabled;
			} catch (NoSuchMethodException | IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
				Timber.e(e, "Error");
			}
		} else {
			Intent dataSettings = new Intent();
			dataSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The nested activity is named with its binary name, so the '$' separates outer and
			// inner class.
			dataSettings.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
			context.startActivity(dataSettings);
			eventBus.post(new ActionCompletedEvent());
		}
	}

	@Subscribe
	public void onEvent(final ConnectivityChangedEvent event) {
		refresh(event.manager);
	}

	private void refresh(final ConnectivityManager manager) {
		enabled = isMobileDataEnabled(manager);
		// view is non-null here: refresh is reached from onViewAttached after view is set, or from
		// onEvent, which only fires while registered, and onViewDetached unregisters before
		// clearing view.
		view.imageView.setSelected(enabled);
	}

	private boolean isMobileDataEnabled(final ConnectivityManager manager) {
		boolean mobileDataEnabled = false;
		// Assume disabled
		try {
			// Any failure, such as a missing method or a null result that fails to unbox, lands in
			// the catch and leaves the answer false.
			Class<?> cmClass = Class.forName(manager.getClass().getName());
			Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
			// Make the method callable
			// get the setting for "mobile data"
			method.setAccessible(true);
			mobileDataEnabled = (Boolean) method.invoke(manager);
		} catch (Exception e) {
			// Some problem accessible private API
		}
		return mobileDataEnabled;
	}

	@Override
	public void onViewAttached(Bus eventBus, ActionView view) {
		if (!attached) {
			attached = true;
			eventBus.register(this);
			this.view = view;
			// The first refresh uses the ConnectivityManager from the view's own context, so the
			// icon is correct before any event arrives.
			refresh((ConnectivityManager) view.getContext().getSystemService(Context.CONNECTIVITY_SERVICE));
		}
	}

	@Override
	public void onViewDetached(Bus eventBus) {
		if (attached) {
			attached = false;
			eventBus.unregister(this);
			view = null;
		}
	}

	private boolean enabled;

	public ToggleMobileDataAction(Context context) {
		super(actionId, 2, context.getString(R.string.action_mobile_name), R.drawable.ic_mobile_data);
		// enabled is read here, and again on each attach and each ConnectivityChangedEvent.
		enabled = isMobileDataEnabled((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
	}

	@Override
	public boolean isOn() {
		return enabled;
	}

	@Override
	public boolean isVisible(Context context) {
		// Make sure the device has Cellular
		PackageManager pm = context.getPackageManager();
		// Only devices that report telephony show this action.
		return pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
	}
}

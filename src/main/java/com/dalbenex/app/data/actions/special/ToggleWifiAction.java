/*
 * Toggles Wi-Fi through the system WifiManager and keeps the action's icon in step. The state is
 * read at construction and on each attach, flipped on execute, and set from WifiStateEvent ids
 * while registered on the bus; refreshView marks the icon selected from the manager's live answer.
 */
package com.dalbenex.app.data.actions.special;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.events.WifiStateEvent;
import com.dalbenex.app.views.ActionView;

@SuppressWarnings("deprecation")
public class ToggleWifiAction extends BaseAction {

	public static final int actionId = "ToggleWifi".hashCode();

	private final WifiManager wifiManager;

	private boolean attached = false;

	private boolean enabled;

	private ActionView view;

	public ToggleWifiAction(Context context) {
		super(actionId, 2, context.getString(R.string.action_wifi_name), R.drawable.ic_wifi);
		darkIconResId = R.drawable.ic_wifi_dark;

		// The manager is fetched once here and reused for every read and write.
		wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		enabled = isWifiEnabled();
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		// The cached flag is flipped first and the new value is requested from the manager.
		enabled = !enabled;
		wifiManager.setWifiEnabled(enabled);
	}

	private boolean isWifiEnabled() {
		return wifiManager.isWifiEnabled();
	}

	@Override
	public boolean isOn() {
		return enabled;
	}

	@Override
	public void onViewAttached(Bus eventBus, ActionView view) {
		// The attached flag pairs each eventBus.register(this) with one eventBus.unregister(this) in onViewDetached.
		if (!attached) {
			attached = true;
			eventBus.register(this);
			this.view = view;

			// Reread on attach because Wi-Fi may have changed while no view was attached.
			enabled = wifiManager.isWifiEnabled();
			refreshView();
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

	@Subscribe
	public void onEvent(WifiStateEvent actionEvent) {
		// 1001: wifi turned on, 1002: wifi turned off
		if (actionEvent.id == 1001) {
			enabled = true;
		}
		else if (actionEvent.id == 1002) {
			enabled = false;
		}
		// Ids other than 1001 and 1002 leave enabled unchanged, but the icon is still refreshed.
		refreshView();
    }

	private void refreshView() {
		// The icon follows WifiManager directly while isOn returns the cached flag; view is
		// non-null because this runs only after attach sets it or from onEvent while registered.
		view.imageView.setSelected(isWifiEnabled());
	}

}

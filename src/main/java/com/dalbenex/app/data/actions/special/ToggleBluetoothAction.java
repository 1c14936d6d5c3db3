/*
 * Turns the Bluetooth adapter on or off and keeps the action's icon in step with it. The state is
 * read at construction, flipped on each execute, and reread from the adapter on attach and on each
 * BluetoothStateChangedEvent while registered. Devices without the Bluetooth feature don't show
 * it.
 */
package com.dalbenex.app.data.actions.special;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.events.BluetoothStateChangedEvent;
import com.dalbenex.app.views.ActionView;
import timber.log.Timber;

public class ToggleBluetoothAction extends BaseAction {

	public static final int actionId = "ToggleBluetoothAction".hashCode();

	private boolean enabled;
	private ActionView view;
	private boolean attached;

    public ToggleBluetoothAction(Context context) {
		super(actionId, 2, context.getString(R.string.action_bluetooth),
				R.drawable.ic_bluetooth);
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (bluetoothAdapter != null) {
			// With no adapter, enabled keeps its default of false.
			this.enabled = bluetoothAdapter.isEnabled();
		}
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

		if (bluetoothAdapter == null ) {
			Timber.w("BluetoothAdapter is NULL");
			return;
		}

		// The cached flag picks the call; enable() and disable() return before the adapter
		// finishes, so its real state shows up later through BluetoothStateChangedEvent and
		// refreshState.
		if (enabled == true) {
			bluetoothAdapter.disable();
		} else {
			bluetoothAdapter.enable();
		}

		// The flag is flipped right away so that isOn follows the tap at once; refreshState later
		// overwrites it from the adapter.
		enabled = !enabled;
	}

	@Override
	public boolean isOn() {
		return enabled;
	}

	@Override
	public void onViewAttached(Bus eventBus, ActionView view) {
		// The attached flag pairs each eventBus.register(this) with one eventBus.unregister(this) in onViewDetached,
		// so repeated attaches don't repeat it.
		if (!attached) {
			attached = true;
			this.view = view;
			eventBus.register(this);
			// Run once on attach so the icon is right before any state event arrives.
			refreshState();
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
	public void onEvent(BluetoothStateChangedEvent ignored) {
		refreshState();
	}

	private void refreshState() {
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (bluetoothAdapter == null ) {
			return;
		}
		enabled = bluetoothAdapter.isEnabled();
		// view is non-null here: refreshState runs from onViewAttached after view is set, or from
		// onEvent, which fires only while registered, and onViewDetached unregisters before
		// clearing view.
		view.imageView.setSelected(enabled);
	}
	
	@Override
	public boolean isVisible(Context context) {
		// Make sure the device has Bluetooth
		PackageManager pm = context.getPackageManager();
		return pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH);
	}
}

/*
 * Registers an action keyed by the hash of its own label string, passing 2 as the base's second
 * argument, as the toggles here do, plus a string-resource name and icon.
 */
package com.dalbenex.app.data.actions.special;

import android.content.Context;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.squareup.otto.Bus;

public class CleanMemoryAction extends BaseAction {

	public static final int actionId = "Clean Memory".hashCode();

	public CleanMemoryAction(Context context) {
		super(actionId, 2, context.getString(R.string.action_clean_memory_name), R.drawable.clean_memory);
	}

	@Override
	public void execute(Context context, Bus eventBus) {
	}
}

/*
 * Parent share entry for the app in package co.vine.android: it gives the base class a label, an
 * icon, that package name and an optional subaction list, and its execute does nothing.
 */
package com.dalbenex.app.data.actions.share.vine;

import android.content.Context;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.squareup.otto.Bus;

import java.util.List;

public class VineAction extends BaseAction {

	public static final int actionId = "VineAction".hashCode();

	public VineAction(Context context) {
		this(context, null);
	}

	public VineAction(Context context, List subactions) {
		super(actionId, 1, context.getString(R.string.action_vine_name),
				R.drawable.vine, subactions, "co.vine.android");
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		// Nothing to run here; the subactions do the work
	}

}

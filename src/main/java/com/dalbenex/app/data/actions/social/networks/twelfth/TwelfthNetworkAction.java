/*
 * A group action (group 1) with a null package name and an execute that does nothing. The list
 * passed to the two-argument constructor supplies what runs, and the one-argument form passes null
 * for that list.
 */
package com.dalbenex.app.data.actions.social.networks.twelfth;

import android.content.Context;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.squareup.otto.Bus;

import java.util.List;

/**
 * The parent of the reddit client subactions. It has no package of its own, so it is always
 * available and its subactions do the work.
 */
public class TwelfthNetworkAction extends BaseAction {

	public static final int actionId = "TwelfthNetworkAction".hashCode();

	public TwelfthNetworkAction(Context context) {
		this(context, null);
	}

	public TwelfthNetworkAction(Context context, List subactions) {
		super(actionId, 1, context.getString(R.string.action_reddit_client_name),
				R.drawable.reddit, subactions, null);
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		// Nothing to run here; the subactions do the work
	}

}

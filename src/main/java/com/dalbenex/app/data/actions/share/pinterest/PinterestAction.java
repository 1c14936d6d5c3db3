/*
 * Declares a group action (group 1) tied to the package com.pinterest. Its own execute does
 * nothing, so any work comes from the subaction list given to the second constructor; the first
 * constructor passes null for that list.
 */
package com.dalbenex.app.data.actions.share.pinterest;

import android.content.Context;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.squareup.otto.Bus;

import java.util.List;

public class PinterestAction extends BaseAction {

	public static final int actionId = "PinterestAction".hashCode();

	public PinterestAction(Context context) {
		this(context, null);
	}

	public PinterestAction(Context context, List subactions) {
		super(actionId, 1, context.getString(R.string.action_pinterest_name),
				R.drawable.pinterest, subactions, "com.pinterest");
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		// Nothing to run here; the subactions do the work
	}

}

/*
 * Declares a group action (group 1) tied to the package com.tumblr. Its own execute does nothing,
 * so any work comes from the subaction list given to the second constructor; the first constructor
 * passes null for that list.
 */
package com.dalbenex.app.data.actions.share.community.tumblr;

import android.content.Context;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.squareup.otto.Bus;

import java.util.List;

public class TumblrAction extends BaseAction {

	public static final int actionId = "TumblrAction".hashCode();

	public TumblrAction(Context context) {
		this(context, null);
	}

	public TumblrAction(Context context, List subactions) {
		super(actionId, 1, context.getString(R.string.action_tumblr_name),
				R.drawable.tumblr, subactions, "com.tumblr");
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		// Nothing to run here; the subactions do the work
	}

}

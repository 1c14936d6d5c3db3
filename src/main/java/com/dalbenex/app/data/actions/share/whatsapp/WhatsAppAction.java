/*
 * Parent share entry for the app in package com.whatsapp: it gives the base class a label, an
 * icon, that package name and an optional subaction list, and its execute is empty.
 */
package com.dalbenex.app.data.actions.share.whatsapp;

import android.content.Context;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.squareup.otto.Bus;

import java.util.List;

public class WhatsAppAction extends BaseAction {

	public static final int actionId = "WhatsAppAction".hashCode();

	public WhatsAppAction(Context context) {
		this(context, null);
	}

	public WhatsAppAction(Context context, List subactions) {
		super(actionId, 1, context.getString(R.string.action_whats_app_name),
				R.drawable.whatsapp, subactions, "com.whatsapp");
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		// Nothing to run here; the subactions do the work
	}

}

/*
 * Parent share entry for the app in package com.tencent.mm: it gives the base class a label, an
 * icon, that package name and an optional subaction list, and its execute is empty.
 */
package com.dalbenex.app.data.actions.share.wechat;

import android.content.Context;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.squareup.otto.Bus;

import java.util.List;

public class WeChatAction extends BaseAction {

	public static final int actionId = "WeChatAction".hashCode();

	public WeChatAction(Context context) {
		this(context, null);
	}

	public WeChatAction(Context context, List subactions) {
		super(actionId, 1, context.getString(R.string.action_wechat_name),
				R.drawable.wechat, subactions, "com.tencent.mm");
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		// Nothing to run here; the subactions do the work
	}

}

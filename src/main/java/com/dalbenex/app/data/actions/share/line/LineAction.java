/*
 * Declares a group action (group 1) tied to the package jp.naver.line.android. Its own execute
 * does nothing, so any work comes from the subaction list given to the second constructor, which
 * may be null.
 */
package com.dalbenex.app.data.actions.share.line;

import android.content.Context;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.squareup.otto.Bus;

import java.util.List;

public class LineAction extends BaseAction {

	public static final int actionId = "LineAction".hashCode();

	public LineAction(Context context) {
		this(context, null);
	}

	public LineAction(Context context, List subactions) {
		super(actionId, 1, context.getString(R.string.action_line_name),
				R.drawable.line, subactions, "jp.naver.line.android");
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		// Nothing to run here; the subactions do the work
	}

}

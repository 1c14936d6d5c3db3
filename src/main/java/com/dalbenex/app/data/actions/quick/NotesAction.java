/*
 * Opens a chooser listing the apps that accept plain text, then posts ActionCompletedEvent so the
 * widget knows the action has finished.
 */
package com.dalbenex.app.data.actions.quick;

import android.content.Context;
import android.content.Intent;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.squareup.otto.Bus;

public class NotesAction extends BaseAction {

	public static final int actionId = "NotesAction".hashCode();

	public NotesAction(Context context) {
		super(actionId, 0, context.getString(R.string.action_notes_name), R.drawable.ic_notes);
		darkIconResId = R.drawable.ic_notes_dark;
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		// No notes app is named: the user picks one of the apps that take text.
		Intent intent = new Intent(Intent.ACTION_SEND);
		// The intent carries only the MIME type and no text extra, so the chosen app starts with
		// nothing filled in.
		intent.setType("text/plain");
		// createChooser titles the picker with this action's name and always shows the list, even
		// when a default handler exists.
		Intent chooser = Intent.createChooser(intent, getName());
		chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
		eventBus.post(new ActionCompletedEvent());
	}
}

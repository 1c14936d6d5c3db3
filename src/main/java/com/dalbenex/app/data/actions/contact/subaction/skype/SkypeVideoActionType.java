/*
 * Starts a video call to a contact's username through a fixed app component. It uses the same URI
 * as the audio call plus a video flag. Rank is not set here, so the inherited value applies.
 */
package com.dalbenex.app.data.actions.contact.subaction.skype;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.contact.Action;

import java.util.List;

public class SkypeVideoActionType extends Action {
    public static final int TYPE = "SkypeVideoCallContactSubaction".hashCode();
	
	public SkypeVideoActionType(Context context) {
		this(context, null);
	}
	
	public SkypeVideoActionType(Context context, List usernames) {
		super(TYPE, context.getString(R.string.action_skype_video_call_name), R.string.action_skype_video_call_icon, usernames);
	}
	
	@Override
	public void execute(Context context, int index, Bus bus) {
        // The username comes from the first entry whatever the index; for the name user1, the URI
        // is skype:user1?call&video=true.
        Uri uri = Uri.parse("skype:" + (String) values.get(0) + "?call&video=true");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The explicit component sends the intent straight to that activity; if the app is
        // missing, startActivity throws ActivityNotFoundException, which is not caught.
        intent.setComponent(new ComponentName("com.skype.raider", "com.skype.raider.Main"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
	}

    @Override
    public String getLabel() {
        return label;
    }
}

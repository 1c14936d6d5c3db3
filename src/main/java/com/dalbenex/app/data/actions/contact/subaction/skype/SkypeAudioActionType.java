/*
 * Starts a voice call to a contact's username by viewing a URI of the form skype:name?call through
 * a fixed app component. Rank is not set here, so the inherited value applies.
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

public class SkypeAudioActionType extends Action {
    public static final int TYPE = "SkypeCallContactSubaction".hashCode();
	
	public SkypeAudioActionType(Context context) {
		this(context, null);
	}
	
	public SkypeAudioActionType(Context context, List usernames) {
		super(TYPE, context.getString(R.string.action_skype_call_name), R.string.action_skype_call_icon, usernames);
	}

    @Override
    public void execute(Context context, int index, Bus bus) {
        // The username comes from the first entry whatever the index; for the name user1, the URI
        // is skype:user1?call.
        Uri uri = Uri.parse("skype:" + (String) values.get(0) + "?call");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Naming the exact component sends the intent straight to that activity, with no chooser;
        // if the app is missing, startActivity throws ActivityNotFoundException, which is not
        // caught.
        intent.setComponent(new ComponentName("com.skype.raider", "com.skype.raider.Main"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
	
    @Override
    public String getLabel() {
        return label;
    }
}

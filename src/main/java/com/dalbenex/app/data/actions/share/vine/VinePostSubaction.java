/*
 * Subaction that opens the recording screen of the app in package co.vine.android and passes it no
 * data; its label comes from a string resource and getLabel returns the stored field.
 */
package com.dalbenex.app.data.actions.share.vine;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.Subaction;
import com.squareup.otto.Bus;

public class VinePostSubaction extends Subaction {

    public static final int subactionId = "VinePostSubaction".hashCode();

    public VinePostSubaction(Context context) {
        super(subactionId, R.drawable.vine, context.getString(R.string.action_vine_post_name));
    }

    @Override
    public void execute(Context context, int position, Bus eventBus) {
        Intent sharingIntent = new Intent();
        // Naming an explicit component skips any chooser, so the target app and that activity must
        // be installed for startActivity to succeed.
        sharingIntent.setComponent(new ComponentName("co.vine.android",
                "co.vine.android.RecordingActivity"));
        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a Context that is not an Activity.
        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(sharingIntent);
    }

    @Override
    public String getLabel() {
        return label;
    }

}

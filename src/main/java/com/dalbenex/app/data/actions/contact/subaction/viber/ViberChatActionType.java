/*
 * Builds a message intent for the first stored number and restricts it to one fixed package, so
 * only that app can open the chat; the label never depends on the values held.
 */
package com.dalbenex.app.data.actions.contact.subaction.viber;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.contact.Action;

import java.util.List;

public class ViberChatActionType extends Action {
    public static final int TYPE = "ViberChatActionType".hashCode();

    public ViberChatActionType(Context context) {
        this(context, null);
    }

    public ViberChatActionType(Context context, List numbers) {
        // The numbers list is passed up and read back as values in execute.
        super(TYPE, context.getString(R.string.action_viber_chat_name), R.string.action_viber_chat_icon, numbers);
    }

    @Override
    public void execute(Context context, int index, Bus bus) {
        // Always uses the first number, and index is not read, as a group passes its child's
        // position here.
        Uri uri = Uri.parse("smsto:" + (String) values.get(0));
        // ACTION_SENDTO with an smsto: URI opens a composer addressed to that number, with no text
        // filled in; for example, "5550100" gives smsto:5550100.
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        // If the app is absent, ActivityNotFoundException propagates to the caller.
        intent.setPackage("com.viber.voip");
        // NEW_TASK is required because context may not be an Activity, and starting an activity
        // from a non-Activity context without it throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public String getLabel() {
        return label;
    }
}

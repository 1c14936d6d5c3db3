/*
 * Builds a call intent for the first stored number and restricts it to one fixed package, so only
 * that app can handle the call; the label never depends on the values held.
 */
package com.dalbenex.app.data.actions.contact.subaction.viber;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.contact.Action;

import java.util.List;

public class ViberCallActionType extends Action {
    public static final int TYPE = "ViberCallActionType".hashCode();

    public ViberCallActionType(Context context) {
        this(context, null);
    }

    public ViberCallActionType(Context context, List numbers) {
        // The numbers list is passed up and read back as values in execute.
        super(TYPE, context.getString(R.string.action_viber_call_name), R.string.action_viber_call_icon, numbers);
    }

    @Override
    public void execute(Context context, int index, Bus bus) {
        // Always uses the first number, and index is not read, as a group passes its child's
        // position here.
        Uri uri = Uri.parse("tel:" + (String) values.get(0));
        // ACTION_VIEW on a tel: URI asks the target app to show or place a call to that number;
        // for example, "5550100" gives tel:5550100.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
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

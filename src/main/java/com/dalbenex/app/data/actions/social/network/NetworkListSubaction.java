/*
 * A subaction that views the contacts content URI in whichever app handles it. It posts nothing on
 * bus and ignores position.
 */
package com.dalbenex.app.data.actions.social.network;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.Subaction;

public class NetworkListSubaction extends Subaction {
    public static final int subactionId = "NetworkListSubaction".hashCode();

    public NetworkListSubaction(Context c) {
        super(subactionId, R.drawable.network, c.getString(R.string.action_network_list_name));
    }

    @Override
    public void execute(Context c, int position, Bus bus) {
        // No app is named: opens the list of contacts.
        final Intent intent = new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI);
        // NEW_TASK is set because c may not be an Activity. If no app handles this URI,
        // startActivity throws ActivityNotFoundException.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }

    @Override
    public String getLabel() {
        return label;
    }
}

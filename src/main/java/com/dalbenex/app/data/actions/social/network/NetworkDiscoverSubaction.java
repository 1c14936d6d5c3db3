/*
 * A subaction that starts the system web search activity with no query extra. It posts nothing on
 * bus and returns right after the start call.
 */
package com.dalbenex.app.data.actions.social.network;

import android.content.Context;
import android.content.Intent;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.Subaction;

public class NetworkDiscoverSubaction extends Subaction {
    public static final int subactionId = "NetworkDiscoverSubaction".hashCode();

    public NetworkDiscoverSubaction(Context c) {
        super(subactionId, R.drawable.network, c.getString(R.string.action_network_discover_name));
    }

    @Override
    public void execute(Context c, int position, Bus bus) {
        // No app is named: opens the system's web search, with no query yet.
        final Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        // NEW_TASK is set because c may not be an Activity. If no app handles ACTION_WEB_SEARCH,
        // startActivity throws ActivityNotFoundException.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }

    @Override
    public String getLabel() {
        return label;
    }
}

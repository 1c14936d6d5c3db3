/*
 * A chooser-based text post subaction whose id is the hashCode of its class-name string, with the
 * network icon and label.
 */
package com.dalbenex.app.data.actions.social.network;

import android.content.Context;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.social.ChooserPostSubaction;

public class NetworkPostSubaction extends ChooserPostSubaction {
    public static final int subactionId = "NetworkPostSubaction".hashCode();

    public NetworkPostSubaction(Context c) {
        super(subactionId, R.drawable.network, c.getString(R.string.action_network_post_name));
    }
}

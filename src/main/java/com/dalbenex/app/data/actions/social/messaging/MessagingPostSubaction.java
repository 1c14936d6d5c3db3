/*
 * A chooser-based text post subaction whose id is the hashCode of its class-name string, with the
 * messaging icon and label.
 */
package com.dalbenex.app.data.actions.social.messaging;

import android.content.Context;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.social.ChooserPostSubaction;

public class MessagingPostSubaction extends ChooserPostSubaction {
    public static final int subactionId = "MessagingPostSubaction".hashCode();

    public MessagingPostSubaction(Context c) {
        super(subactionId, R.drawable.messaging, c.getString(R.string.action_messaging_post_name));
    }
}

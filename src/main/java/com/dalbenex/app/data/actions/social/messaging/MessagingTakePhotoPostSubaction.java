/*
 * The messaging variant of the take-photo post. The one-argument constructor gives the capture
 * step, and the two-argument one, given a photo uri, gives the sending step. Both steps share the
 * same subactionId and the messaging icon.
 */
package com.dalbenex.app.data.actions.social.messaging;

import android.content.Context;
import android.net.Uri;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.social.ChooserTakePhotoPostSubaction;

public class MessagingTakePhotoPostSubaction extends ChooserTakePhotoPostSubaction {
    public static final int subactionId = "MessagingTakePhotoPostSubaction".hashCode();

    /**
     * A null uri here behaves like the one-argument constructor, so execute takes the capture
     * path.
     */
    public MessagingTakePhotoPostSubaction(Context c, Uri uri) {
        super(subactionId, R.drawable.messaging, c.getString(R.string.action_messaging_take_photo_post_name), uri);
    }

    public MessagingTakePhotoPostSubaction(Context c) {
        this(c, null);
    }
}

/*
 * The network variant of the take-photo post. The one-argument constructor gives the capture step,
 * and the two-argument one, given a photo uri, gives the sending step. Both steps share the same
 * subactionId.
 */
package com.dalbenex.app.data.actions.social.network;

import android.content.Context;
import android.net.Uri;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.social.ChooserTakePhotoPostSubaction;

public class NetworkTakePhotoPostSubaction extends ChooserTakePhotoPostSubaction {
    public static final int subactionId = "NetworkTakePhotoPostSubaction".hashCode();

    /**
     * A null uri here behaves like the one-argument constructor, so execute takes the capture
     * path.
     */
    public NetworkTakePhotoPostSubaction(Context c, Uri uri) {
        super(subactionId, R.drawable.network, c.getString(R.string.action_network_take_photo_post_name), uri);
    }

    public NetworkTakePhotoPostSubaction(Context c) {
        this(c, null);
    }
}

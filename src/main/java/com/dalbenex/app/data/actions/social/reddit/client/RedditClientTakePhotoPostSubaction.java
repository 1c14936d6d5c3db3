/*
 * The reddit client variant of the take-photo post. The one-argument constructor gives the capture
 * step, and the two-argument one, given a photo uri, gives the sending step. Both steps share the
 * same subactionId.
 */
package com.dalbenex.app.data.actions.social.reddit.client;

import android.content.Context;
import android.net.Uri;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.social.ChooserTakePhotoPostSubaction;

public class RedditClientTakePhotoPostSubaction extends ChooserTakePhotoPostSubaction {
    public static final int subactionId = "RedditClientTakePhotoPostSubaction".hashCode();

    /**
     * A null uri here behaves like the one-argument constructor, so execute takes the capture
     * path.
     */
    public RedditClientTakePhotoPostSubaction(Context c, Uri uri) {
        super(subactionId, R.drawable.reddit, c.getString(R.string.action_reddit_client_take_photo_post_name), uri);
    }

    public RedditClientTakePhotoPostSubaction(Context c) {
        this(c, null);
    }
}

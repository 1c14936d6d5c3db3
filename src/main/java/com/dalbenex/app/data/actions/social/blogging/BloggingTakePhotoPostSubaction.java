/*
 * The blogging variant of the take-photo post. The one-argument constructor gives the capture
 * step, and the two-argument one, given a photo uri, gives the sending step. Both steps share the
 * same subactionId.
 */
package com.dalbenex.app.data.actions.social.blogging;

import android.content.Context;
import android.net.Uri;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.social.ChooserTakePhotoPostSubaction;

public class BloggingTakePhotoPostSubaction extends ChooserTakePhotoPostSubaction {
    public static final int subactionId = "BloggingTakePhotoPostSubaction".hashCode();

    /**
     * A null uri here behaves like the one-argument constructor, so execute takes the capture
     * path.
     */
    public BloggingTakePhotoPostSubaction(Context c, Uri uri) {
        super(subactionId, R.drawable.blogging, c.getString(R.string.action_blogging_take_photo_post_name), uri);
    }

    public BloggingTakePhotoPostSubaction(Context c) {
        this(c, null);
    }
}

/*
 * A chooser-based text post subaction whose id is the hashCode of its class-name string, with the
 * blogging icon and label.
 */
package com.dalbenex.app.data.actions.social.blogging;

import android.content.Context;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.social.ChooserPostSubaction;

public class BloggingPostSubaction extends ChooserPostSubaction {
    public static final int subactionId = "BloggingPostSubaction".hashCode();

    public BloggingPostSubaction(Context c) {
        super(subactionId, R.drawable.blogging, c.getString(R.string.action_blogging_post_name));
    }
}

/*
 * A chooser-based text post subaction whose id is the hashCode of its class-name string, with the
 * bookmark icon and label.
 */
package com.dalbenex.app.data.actions.social.bookmarks;

import android.content.Context;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.social.ChooserPostSubaction;

public class BookmarkPostSubaction extends ChooserPostSubaction {
    public static final int subactionId = "BookmarkPostSubaction".hashCode();

    public BookmarkPostSubaction(Context c) {
        super(subactionId, R.drawable.bookmark, c.getString(R.string.action_bookmark_post_name));
    }
}

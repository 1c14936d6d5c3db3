/*
 * A subaction that opens a fixed submit page through ACTION_VIEW. It carries no content from this
 * app and posts nothing on bus.
 */
package com.dalbenex.app.data.actions.social.reddit.client;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.Subaction;

public class RedditClientPostSubaction extends Subaction {
    public static final int subactionId = "RedditClientPostSubaction".hashCode();

    public RedditClientPostSubaction(Context c) {
        super(subactionId, R.drawable.reddit, c.getString(R.string.action_reddit_client_post_name));
    }

    @Override
    public void execute(Context c, int position, Bus bus) {
        // The URL is constant; neither position nor bus affects it.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.reddit.com/submit"));
        // Required because c may not be an Activity, and starting one from such a context without
        // a new task throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // No package is set: any app that handles the URL may open it.
        c.startActivity(intent);
    }

    @Override
    public String getLabel() {
        return label;
    }
}

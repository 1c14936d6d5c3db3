/*
 * Opens a web submit URL through ACTION_VIEW, restricted to the package that RedditIsFunAction
 * passes to its superclass.
 */
package com.dalbenex.app.data.actions.reddit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.Subaction;

public class RedditIsFunPostSubaction extends Subaction {
    public static final int subactionId = "RedditIsFunPostSubaction".hashCode();

    public RedditIsFunPostSubaction(Context c) {
        super(subactionId, R.drawable.reddit, c.getString(R.string.action_reddit_is_fun_post_name));
    }

    @Override
    public void execute(Context c, int position, Bus bus) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.reddit.com/submit"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With setPackage only that app may resolve the http URI, so no browser is offered; if the
        // package is absent, startActivity throws ActivityNotFoundException.
        intent.setPackage("com.andrewshu.android.reddit");
        c.startActivity(intent);

    }

    @Override
    public String getLabel() {
        return label;
    }
}

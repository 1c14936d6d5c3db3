package com.dalbenex.app.data.actions.twitter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.Subaction;

public class TwitterDiscoverSubaction extends Subaction {
    public static final int subactionId = "TwitterDiscoverSubaction".hashCode();

    public TwitterDiscoverSubaction(Context c) {
        super(subactionId, R.drawable.twitter, c.getString(R.string.action_twitter_discover_name));
    }

    @Override
    public void execute(Context c, int position, Bus bus) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://discover"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // No package is set, so resolution depends on the scheme alone; if nothing handles it,
        // startActivity throws ActivityNotFoundException, which this method does not catch.
        // NEW_TASK allows a non-Activity Context.
        c.startActivity(intent);
    }

    @Override
    public String getLabel() {
        return label;
    }
}

package com.dalbenex.app.data.actions.twitter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.Subaction;

public class TwitterPostSubaction extends Subaction {
    public static final int subactionId = "TwitterPostSubaction".hashCode();

    public TwitterPostSubaction(Context c) {
        super(subactionId, R.drawable.twitter, c.getString(R.string.action_twitter_post_name));
    }

    @Override
    public void execute(Context c, int position, Bus bus) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://post"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Throws ActivityNotFoundException when no handler exists, since nothing here catches it.
        c.startActivity(intent);
    }

    @Override
    public String getLabel() {
        return label;
    }
}

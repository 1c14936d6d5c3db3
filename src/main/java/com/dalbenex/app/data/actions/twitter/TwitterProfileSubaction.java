package com.dalbenex.app.data.actions.twitter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.Subaction;
import com.dalbenex.app.utils.PackageUtils;

import timber.log.Timber;

public class TwitterProfileSubaction extends Subaction {

    public static final int subactionId = "TwitterProfileSubaction".hashCode();

    public TwitterProfileSubaction(Context c) {
        super(subactionId, R.drawable.twitter, c.getString(R.string.action_twitter_profile_name));
    }

    @Override
    public void execute(Context c, int position, Bus bus) {
        try {
            // No package is set, so resolution rests on the URI scheme alone.
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://account"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // startActivity throws ActivityNotFoundException when nothing resolves the intent; the
            // catch logs it through Timber rather than letting it escape.
            Timber.e(e, "Twitter not found.");
            PackageUtils.openStoreListing(c, "com.twitter.android");
        }
    }

    @Override
    public String getLabel() {
        return label;
    }
}

package com.dalbenex.app.data.actions.twitter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.Subaction;

public class TwitterListSubaction extends Subaction {
    public static final int subactionId = "TwitterListSubaction".hashCode();

    public TwitterListSubaction(Context c) {
        super(subactionId, R.drawable.twitter, c.getString(R.string.action_twitter_list_name));
    }

    @Override
    public void execute(Context c, int position, Bus bus) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://list"));
        // NEW_TASK is needed because c may not be an Activity; unlike TwitterProfileSubaction, a
        // missing handler is not caught here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }

    @Override
    public String getLabel() {
        return label;
    }
}

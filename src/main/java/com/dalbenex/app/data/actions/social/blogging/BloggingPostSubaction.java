package com.dalbenex.app.data.actions.social.blogging;

import android.content.Context;
import android.content.Intent;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.Subaction;

public class BloggingPostSubaction extends Subaction {
    public static final int subactionId = "BloggingPostSubaction".hashCode();

    public BloggingPostSubaction(Context c) {
        super(subactionId, R.drawable.blogging, c.getString(R.string.action_blogging_post_name));
    }

    @Override
    public void execute(Context c, int actionId, Bus bus) {
        // No app is named, so the user picks the target among the apps that take text.
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        Intent chooser = Intent.createChooser(intent, label);
        // Needed because c may be a non-Activity Context.
        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(chooser);
    }

    @Override
    public String getLabel() {
        return label;
    }
}

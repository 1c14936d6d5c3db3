/*
 * Opens a plain-text share addressed only to the package that PlumeAction passes to its
 * superclass.
 */
package com.dalbenex.app.data.actions.plume;

import android.content.Context;
import android.content.Intent;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.Subaction;

public class PlumePostSubaction extends Subaction {
    public static final int subactionId = "PlumePostSubaction".hashCode();

    public PlumePostSubaction(Context c) {
        super(subactionId, R.drawable.twitter, c.getString(R.string.action_plume_post_name));
    }

    @Override
    public void execute(Context c, int position, Bus bus) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setPackage("com.levelup.touiteur");
        intent.setType("text/plain");
        // NEW_TASK lets this start from a non-Activity Context; because of setPackage, a missing
        // target makes startActivity throw ActivityNotFoundException, which is not caught here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }

    @Override
    public String getLabel() {
        return label;
    }
}

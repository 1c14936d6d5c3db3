/*
 * Defines a top-level action pairing a string-resource name and the twitter drawable with a
 * package string; subactions come from the caller, and execute has an empty body.
 */
package com.dalbenex.app.data.actions.plume;

import android.content.Context;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.data.actions.Subaction;

import java.util.List;

public class PlumeAction extends BaseAction {
    public static final int actionId = "PlumeAction".hashCode();

    public PlumeAction(Context context) {
        // Delegates with a null subaction list.
        this(context, null);
    }

    public PlumeAction(Context context, List<Subaction> subactions) {
        super(actionId, 1,
                context.getString(R.string.action_plume_name),
                R.drawable.twitter, subactions, "com.levelup.touiteur");
    }

    @Override
    public void execute(Context c, Bus bus) {
    }
}

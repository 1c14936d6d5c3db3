/*
 * Defines a top-level action with a string-resource name, the twitter drawable and a package
 * string; the caller supplies subactions, and the empty execute starts nothing for the action
 * itself.
 */
package com.dalbenex.app.data.actions.twitter;

import android.content.Context;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.data.actions.Subaction;

import java.util.List;

public class TwitterAction extends BaseAction {
    public static final int actionId = "TwitterActionItem".hashCode();

    public TwitterAction(Context context) {
        // Delegates with a null subaction list.
        this(context, null);
    }

    public TwitterAction(Context context, List<Subaction> subactions) {
        super(actionId, 1,
                context.getString(R.string.action_twitter_name),
                R.drawable.twitter, subactions, "com.twitter.android");
    }

    @Override
    public void execute(Context c, Bus bus) {
    }
}

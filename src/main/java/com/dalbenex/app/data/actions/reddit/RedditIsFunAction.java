/*
 * Defines a top-level action with a string-resource name, the reddit drawable and a package
 * string; subactions come from the caller, and the empty execute starts nothing when the action
 * itself is invoked.
 */
package com.dalbenex.app.data.actions.reddit;

import android.content.Context;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.data.actions.Subaction;

import java.util.List;

public class RedditIsFunAction extends BaseAction {
    public static final int actionId = "RedditIsFunAction".hashCode();

    public RedditIsFunAction(Context context) {
        // Uses a null subaction list.
        this(context, null);
    }

    public RedditIsFunAction(Context context, List<Subaction> subactions) {
        super(actionId, 1,
                context.getString(R.string.action_reddit_is_fun_name),
                R.drawable.reddit, subactions, "com.andrewshu.android.reddit");
    }

    @Override
    public void execute(Context c, Bus bus) {
    }
}

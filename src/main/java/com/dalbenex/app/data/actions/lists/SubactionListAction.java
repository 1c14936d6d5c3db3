/*
 * An action that carries only a name and an icon taken from the share resources; its execute does
 * nothing.
 */
package com.dalbenex.app.data.actions.lists;

import android.content.Context;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.squareup.otto.Bus;

/**
 * Holds a list of ready-made subactions (e.g. the share targets for a location) so the subactions
 * panel can show them under the Share title. It is never saved or placed on a page.
 */
public class SubactionListAction extends BaseAction {

    public static final int actionId = "ActionListSubaction".hashCode();

    public SubactionListAction(Context context) {
        // The second argument is 1 here, where the quick actions in this package pass 0 or 2; its
        // meaning is set in BaseAction.
        super(actionId, 1, context.getString(R.string.action_share_name), R.drawable.share);
    }

    @Override
    public void execute(Context context, Bus eventBus) {
        // Nothing to run here; the subactions do the work
    }
}

/*
 * Action that posts an ActionIdEvent with its id on the bus and does nothing else itself.
 */
package com.dalbenex.app.data.actions.impl;

import android.content.Context;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.events.ActionIdEvent;

public class ShareAction extends BaseAction {
    public static final int ID = "ShareAction".hashCode();

    public ShareAction(Context context) {
        super(ID, 0, context.getString(R.string.action_share_name), R.drawable.share);
    }

    public void execute(Context context, Bus eventBus) {
        eventBus.post(new ActionIdEvent(ID));
    }
}

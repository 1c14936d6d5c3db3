/*
 * Action that posts an ActionIdEvent with its id for a bus subscriber to act on.
 */
package com.dalbenex.app.data.actions.impl;

import android.content.Context;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.events.ActionIdEvent;

public class SearchAction extends BaseAction {
    /**
     * Hashed from this literal, so ids stored as JSON stay valid only while the string is
     * unchanged.
     */
    public static final int ID = "ClipboardSearchAction".hashCode();

    public SearchAction(Context context) {
        super(ID, 0, context.getString(R.string.action_search_name), R.drawable.search);
    }

    @Override
    public void execute(Context context, Bus eventBus) {
        eventBus.post(new ActionIdEvent(ID));
    }
}

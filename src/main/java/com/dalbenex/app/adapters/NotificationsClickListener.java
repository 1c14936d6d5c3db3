/*
 * Click listener that captures a notification's action and its row position when created and
 * passes each click, with the clicked view, to the notifications adapter.
 */
package com.dalbenex.app.adapters;

import android.view.View;

import com.dalbenex.app.data.actions.BaseAction;

final class NotificationsClickListener implements View.OnClickListener {

    private final NotificationsAdapter adapter;
    private final BaseAction action;
    private final int position;

    private NotificationsClickListener(NotificationsAdapter adapter, BaseAction action, int position) {
        this.adapter = adapter;
        this.action = action;
        // Fixed at creation, so it is the position at bind time, not any position the row moves to
        // later.
        this.position = position;
    }

    public static View.OnClickListener create(NotificationsAdapter adapter, BaseAction action, int position) {
        return new NotificationsClickListener(adapter, action, position);
    }

    @Override
    public void onClick(View v) {
        adapter.onNotificationClick(action, position, v);
    }
}

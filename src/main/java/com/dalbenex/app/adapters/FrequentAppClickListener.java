/*
 * Click listener that captures one action and sends each click on it, with the clicked view, to
 * the frequent apps adapter's launchAction.
 */
package com.dalbenex.app.adapters;

import android.view.View;

import com.dalbenex.app.data.actions.BaseAction;

final class FrequentAppClickListener implements View.OnClickListener {

    private final FrequentAppsAdapter adapter;
    private final BaseAction action;

    private FrequentAppClickListener(FrequentAppsAdapter adapter, BaseAction action) {
        this.adapter = adapter;
        this.action = action;
    }

    public static View.OnClickListener create(FrequentAppsAdapter adapter, BaseAction action) {
        return new FrequentAppClickListener(adapter, action);
    }

    @Override
    public void onClick(View v) {
        // launchAction logs analytics, runs the action and then posts ActionCompletedEvent on the
        // bus.
        adapter.launchAction(action, v);
    }
}

/*
 * Task handed to the worker by the frequent apps adapter; it carries one resolved activity and the
 * row that asked for it, and calls updateAppView to load that activity's icon and label.
 */
package com.dalbenex.app.adapters;

import android.content.pm.ActivityInfo;

import com.dalbenex.app.adapters.actions.ActionsAdapter;

final class FrequentAppRunnable implements Runnable {

    private final FrequentAppsAdapter adapter;
    private final ActivityInfo info;
    private final ActionsAdapter.ViewHolder holder;

    private FrequentAppRunnable(FrequentAppsAdapter adapter, ActivityInfo info, ActionsAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.info = info;
        this.holder = holder;
    }

    public static Runnable create(FrequentAppsAdapter adapter, ActivityInfo info, ActionsAdapter.ViewHolder holder) {
        return new FrequentAppRunnable(adapter, info, holder);
    }

    @Override
    public void run() {
        // Runs on the worker's thread; updateAppView then posts the loaded values back to the main
        // looper instead of touching views here.
        adapter.updateAppView(info, holder);
    }
}

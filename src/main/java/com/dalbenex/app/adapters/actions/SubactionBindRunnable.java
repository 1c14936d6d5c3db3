/*
 * Carries one ShareSubaction and its row holder to the worker. When run, it calls
 * SubactionsAdapter.loadIconAndLabel, which loads the icon and label and hands them to the main
 * thread.
 */
package com.dalbenex.app.adapters.actions;

import com.dalbenex.app.adapters.actions.SubactionsAdapter.SubactionOptionsHolder;
import com.dalbenex.app.data.actions.impl.ShareSubaction;

final class SubactionBindRunnable implements Runnable {
    private final SubactionsAdapter adapter;
    private final ShareSubaction subaction;
    private final SubactionOptionsHolder holder;

    private SubactionBindRunnable(SubactionsAdapter adapter, ShareSubaction subaction,
                                  SubactionOptionsHolder holder) {
        this.adapter = adapter;
        this.subaction = subaction;
        this.holder = holder;
    }

    public static Runnable create(SubactionsAdapter adapter, ShareSubaction subaction,
                                  SubactionOptionsHolder holder) {
        return new SubactionBindRunnable(adapter, subaction, holder);
    }

    @Override
    public void run() {
        // No views are touched here; loadIconAndLabel posts the result to the adapter's
        // main-looper handler.
        adapter.loadIconAndLabel(subaction, holder);
    }
}

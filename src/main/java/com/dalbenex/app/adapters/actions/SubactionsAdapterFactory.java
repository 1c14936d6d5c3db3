/*
 * Turns one action's name, category id and subaction list into a SubactionsAdapter, adding the
 * context, bus, worker and tracker injected once into the factory.
 */
package com.dalbenex.app.adapters.actions;

import android.content.Context;

import com.squareup.otto.Bus;
import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.AnalyticsTracker;

import java.util.List;

import javax.inject.Inject;

public class SubactionsAdapterFactory {

    private final Context context;
    private final Bus bus;
    private final Worker worker;
    private final AnalyticsTracker tracker;

    @Inject
    public SubactionsAdapterFactory(Context context, Bus bus, Worker worker, AnalyticsTracker tracker) {
        this.context = context;
        this.bus = bus;
        this.worker = worker;
        this.tracker = tracker;
    }

    /**
     * Each call builds a new adapter; items is handed over as is and indexed by position.
     */
    public SubactionsAdapter create(String actionName, int categoryId, List items) {
        return new SubactionsAdapter(context, bus, worker, tracker, actionName,
                categoryId, items);
    }
}

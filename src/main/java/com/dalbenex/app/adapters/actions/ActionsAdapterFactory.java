/*
 * Builds the adapter for one category's action list, reusing for every adapter the dependencies
 * injected once into the factory. create picks FrequentAppsAdapter for one category id and
 * ActionsAdapter for all others. Both are returned as ActionsAdapter, so FrequentAppsAdapter must
 * be a subtype of it.
 */
package com.dalbenex.app.adapters.actions;

import android.content.Context;

import com.squareup.otto.Bus;
import com.dalbenex.app.adapters.FrequentAppsAdapter;
import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.SettingsHandler;
import com.dalbenex.app.utils.ToastPresenter;

import java.util.List;

import javax.inject.Inject;

public class ActionsAdapterFactory {

    private final Context context;
    private final Bus bus;
    private final AnalyticsTracker tracker;
    private final SettingsHandler settings;
    private final ToastPresenter toaster;
    private final Worker worker;

    /**
     * Every adapter built by this factory shares these same instances, held for the factory's
     * lifetime.
     */
    @Inject
    public ActionsAdapterFactory(Context context, Bus bus, AnalyticsTracker tracker,
                                 SettingsHandler settings, ToastPresenter toaster, Worker worker) {
        this.context = context;
        this.bus = bus;
        this.tracker = tracker;
        this.settings = settings;
        this.toaster = toaster;
        this.worker = worker;
    }

    /**
     * Only FrequentAppsAdapter receives the worker, and only ActionsAdapter receives categoryId;
     * itemHeight and itemSpacing reach both unchanged.
     */
    public ActionsAdapter create(List items, int categoryId, int itemHeight, int itemSpacing) {
        // category 5 gets the frequent apps adapter
        if (categoryId == 5) {
            return new FrequentAppsAdapter(context, bus, tracker, settings, toaster, worker, items,
                    itemHeight, itemSpacing);
        }
        // Reached for every id other than 5, including negative or unknown ids.
        return new ActionsAdapter(context, bus, tracker, settings, toaster, items,
                categoryId, itemHeight, itemSpacing);
    }
}

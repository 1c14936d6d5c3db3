/*
 * Records one use of an action. It loads the count map for a category from the ActionStore, adds
 * one to the action's entry, and writes the map back. If a callback was given, it receives the
 * updated map.
 */
package com.dalbenex.app.threading;

import com.dalbenex.app.utils.ActionStore;
import com.dalbenex.app.utils.ResultCallback;

import java.util.Map;

public class CounterIncrementTask implements Runnable {

    private final ActionStore repository;
    private final String actionKey;
    private final String categoryName;
    private final ResultCallback callback;

    public CounterIncrementTask(ActionStore repository, String actionKey, String categoryName) {
        this(repository, actionKey, categoryName, null);
    }

    public CounterIncrementTask(ActionStore repository, String actionKey, String categoryName, ResultCallback callback) {
        this.repository = repository;
        this.actionKey = actionKey;
        this.categoryName = categoryName;
        this.callback = callback;
    }

    @Override
    public void run() {
        Map<String, Integer> counts = this.repository.loadCounts(this.categoryName);

        // A missing key starts at 1, so a first use and a count of 3 becoming 4 follow the same
        // save path.
        if (counts.containsKey(this.actionKey)) {
            int value = counts.get(this.actionKey);
            counts.put(this.actionKey, value + 1);
        } else {
            counts.put(this.actionKey, 1);
        }

        this.repository.saveCounts(counts, this.categoryName);

        if (callback != null) {
            callback.onResult(counts);
        }
    }
}

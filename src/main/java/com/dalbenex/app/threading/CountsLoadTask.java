/*
 * Loads the counts on whatever thread executes it. run asks the ActionStore for the map stored
 * under one category name and hands that map straight to the callback, in one step and on the same
 * thread.
 */
package com.dalbenex.app.threading;

import com.dalbenex.app.utils.ActionStore;
import com.dalbenex.app.utils.ResultCallback;

import java.util.Map;

/**
 * Loads the per-action counts stored under categoryName and passes them to the callback, which
 * must be non-null.
 */
public class CountsLoadTask implements Runnable {

    private final ActionStore repository;
    private final ResultCallback callback;
    private final String categoryName;

    public CountsLoadTask(ActionStore repository, String categoryName, ResultCallback callback) {
        this.repository = repository;
        this.callback = callback;
        this.categoryName = categoryName;
    }

    @Override
    public void run() {
        // The repository call blocks the executing thread, and whatever loadCounts returns, null
        // included, reaches the callback unchanged.
        Map<String, Integer> counts = this.repository.loadCounts(this.categoryName);
        this.callback.onResult(counts);
    }
}

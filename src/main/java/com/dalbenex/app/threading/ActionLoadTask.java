package com.dalbenex.app.threading;

import com.dalbenex.app.utils.ActionStore;
import com.dalbenex.app.utils.ResultCallback;

import java.util.Map;

/**
 * Loads the per-action counts stored under token and passes them to the callback, which must be
 * non-null.
 */
public class ActionLoadTask implements Runnable {

    private final ActionStore repository;
    private final ResultCallback callback;
    private final String token;

    public ActionLoadTask(ActionStore repository, String token, ResultCallback callback) {
        this.repository = repository;
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void run() {
        Map<String, Integer> counts = this.repository.loadCounts(this.token);
        this.callback.onResult(counts);
    }
}

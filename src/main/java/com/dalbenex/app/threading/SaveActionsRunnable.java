/*
 * Writes one category's actions through ActionStore.saveActions when executed, holding only
 * references to the store and the list until then.
 */
package com.dalbenex.app.threading;

import com.dalbenex.app.utils.ActionStore;

import java.util.List;

/**
 * Saves the actions of one category (0 is the contacts) off the main thread. The list is read
 * when the task runs, so it should not change meanwhile.
 */
public class SaveActionsRunnable implements Runnable {

    private final ActionStore store;
    private final List actions;
    private final int category;

    public SaveActionsRunnable(ActionStore store, List actions, int category) {
        this.store = store;
        this.actions = actions;
        this.category = category;
    }

    @Override
    public void run() {
        // The category int is passed on exactly as given, with no range check here.
        store.saveActions(actions, category);
    }
}

/*
 * Reads the actions for one type from the ActionStore and sorts each action's subactions by rank,
 * but only when the type is 0. The resulting CategoryGroup, titled with the given title, is handed
 * to the callback on the thread running the task.
 */
package com.dalbenex.app.threading;

import com.dalbenex.app.data.CategoryGroup;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.data.actions.Subaction;
import com.dalbenex.app.utils.ActionStore;
import com.dalbenex.app.utils.ResultCallback;

import java.util.Collections;
import java.util.List;

/**
 * A task that loads the stored actions of one category type and wraps them in a category group.
 */
public class ActionsLoadTask implements Runnable {

    private final String title;
    private final int type;
    private final ActionStore repository;
    private final ResultCallback callback;

    public ActionsLoadTask(String title, int type, ActionStore repository, ResultCallback callback) {
        this.repository = repository;
        this.callback = callback;
        this.title = title;
        this.type = type;
    }

    @Override
    public void run() {
        final List<BaseAction> actions = repository.loadActions(type);

        // Only type 0 lists are reordered; actions of other types keep the order the store
        // returned.
        if(type == 0){
            for(BaseAction action: actions){
                if (action.subactions != null){
                    Collections.sort(action.subactions, ActionComparator.instance());
                }
            }
        }

        CategoryGroup data = new CategoryGroup(title, type, actions);
        callback.onResult(data);
    }

    static int compareByRank(Subaction left, Subaction right) {
        // Returns -1 when left has the higher rank, so ranks 5 and 2 sort as 5 then 2; equal ranks
        // give 0.
        return left.rank > right.rank ? -1 : (left.rank < right.rank) ? 1 : 0;
    }
}

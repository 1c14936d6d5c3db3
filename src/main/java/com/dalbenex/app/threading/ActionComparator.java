/*
 * Delegates each comparison to ActionsLoadTask.compareByRank after casting both arguments to
 * Subaction; it holds no state, so the single shared instance can serve every sort.
 */
package com.dalbenex.app.threading;

import com.dalbenex.app.data.actions.Subaction;

import java.util.Comparator;

/**
 * A singleton comparator that orders subactions by descending rank.
 */
final class ActionComparator implements Comparator {
    private static final ActionComparator INSTANCE = new ActionComparator();

    private ActionComparator() {
    }

    public static Comparator instance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object object1, Object object2) {
        return ActionsLoadTask.compareByRank((Subaction) object1, (Subaction) object2);
    }
}

/*
 * Adapts ActionStore.compareTimeInForeground to the Comparator interface, so AppUsage lists can be
 * sorted by time in foreground through getInstance. The ordering itself lives entirely in
 * ActionStore.
 */
package com.dalbenex.app.utils;

import com.dalbenex.app.data.actions.apps.AppUsage;

import java.util.Comparator;

/**
 * Raw comparator that casts both arguments, so it only accepts AppUsage elements. Being stateless,
 * it is one shared instance.
 */
final class TimeInForegroundComparator implements Comparator {
    private static final TimeInForegroundComparator instance = new TimeInForegroundComparator();

    private TimeInForegroundComparator() { }

    public static Comparator getInstance() {
        return instance;
    }

    @Override
    public int compare(Object a, Object b) {
        // A list that holds any other type fails with ClassCastException at the first comparison
        // that reaches such an element.
        return ActionStore.compareTimeInForeground((AppUsage) a, (AppUsage) b);
    }
}

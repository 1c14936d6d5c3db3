/*
 * Runs one queued entry with a QueueCallback bound to this task; eventBus is package-private so
 * that callback can post outcomes on it.
 */
package com.dalbenex.app.tape.payload;

import com.squareup.otto.Bus;

import java.util.concurrent.Callable;

public class QueueProcessTask implements Callable {
    private final PersistableTask entry;
    final Bus eventBus;

    public QueueProcessTask(Bus bus, PersistableTask entry){
        this.eventBus = bus;
        this.entry = entry;
    }

    @Override
    public Object call() {
        entry.execute(new QueueCallback(this));
        return null;
    }
}

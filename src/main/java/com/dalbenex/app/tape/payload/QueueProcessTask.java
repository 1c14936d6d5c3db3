package com.dalbenex.app.tape.payload;

import com.c.a.b_2;

import java.util.concurrent.Callable;

/**
 * Uploads one queued entry and reports the outcome through a QueueCallback bound to this task.
 */
public class QueueProcessTask implements Callable {
    private final PersistableTask entry;
    /**
     * Package-private so QueueCallback can post through its owner.
     */
    final b_2 eventBus;

    public QueueProcessTask(b_2 bus, PersistableTask entry){
        this.eventBus = bus;
        this.entry = entry;
    }

    @Override
    public Object call() {
        entry.dispatch(new QueueCallback(this));
        return null;
    }
}

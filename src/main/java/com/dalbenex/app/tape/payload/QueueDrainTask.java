package com.dalbenex.app.tape.payload;

import com.dalbenex.app.events.QueueDrainedEvent;
import com.squareup.otto.Bus;

import java.util.concurrent.Callable;

/**
 * Runs queue.remove() and then posts QueueDrainedEvent, in that order; the result is always null.
 */
public class QueueDrainTask implements Callable {
    private final TaskQueue queue;
    private final Bus eventBus;

    public QueueDrainTask(Bus eventBus, TaskQueue queue){
        this.eventBus = eventBus;
        this.queue = queue;
    }

    @Override
    public Object call() {
        queue.remove();
        eventBus.post(new QueueDrainedEvent());
        return null;
    }
}

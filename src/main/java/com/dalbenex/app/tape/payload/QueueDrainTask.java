package com.dalbenex.app.tape.payload;

import com.c.a.b_2;
import com.dalbenex.app.events.QueueDrainedEvent;

import java.util.concurrent.Callable;

/**
 * Runs queue.b() and then posts QueueDrainedEvent, in that order; the result is always null.
 */
public class QueueDrainTask implements Callable {
    private final TaskQueue queue;
    private final b_2 eventBus;

    public QueueDrainTask(b_2 eventBus, TaskQueue queue){
        this.eventBus = eventBus;
        this.queue = queue;
    }

    @Override
    public Object call() {
        queue.b();
        eventBus.c(new QueueDrainedEvent());
        return null;
    }
}

package com.dalbenex.app.tape.payload;

import android.content.Context;

import com.c.c.b_2;
import com.c.c.l;
import com.c.c.o;

import java.io.File;
import java.io.IOException;

import b.a.a_2;

public class TaskQueue extends o {
    public TaskQueue(com.c.c.e queue) {
        super(queue);
    }

    /**
     * Removes payload_two_task_queue from the external files directory when it exists.
     */
    public void clearQueueFile(Context context) {
        File queueFile = new File(context.getExternalFilesDir(null), "payload_two_task_queue");
        if (queueFile.exists()) {
            queueFile.delete();
        }
    }

    /**
     * Returns null when the queue file in the external cache directory cannot be opened, so
     * callers must check the result before use.
     */
    public static TaskQueue create(Context context) {
        l serializer = new l();
        File queueFile = new File(context.getExternalCacheDir(), "payload_two_task_queue");

        b_2 queue;
        try {
            queue = new b_2(queueFile, serializer);
        }
        catch (IOException e) {
            a_2.b(e, "Failed to create queue.");
            return null;
        }

        return new TaskQueue(queue);
    }
}

/*
 * A Tape task queue of PersistableTask entries backed by a file named payload_two_task_queue in
 * the external cache directory, with entries stored through Java serialization.
 */
package com.dalbenex.app.tape.payload;

import android.content.Context;

import com.squareup.tape.FileObjectQueue;
import com.squareup.tape.ObjectQueue;
import com.squareup.tape.SerializedConverter;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class TaskQueue extends com.squareup.tape.TaskQueue<PersistableTask> {
    public TaskQueue(ObjectQueue queue) {
        super(queue);
    }

    /**
     * Removes payload_two_task_queue from the external cache directory when it exists.
     */
    public void clearQueueFile(Context context) {
        // Must use the same directory and name as create, or the file holding the queued entries
        // would be left in place.
        File queueFile = new File(context.getExternalCacheDir(), "payload_two_task_queue");
        if (queueFile.exists()) {
            queueFile.delete();
        }
    }

    public static TaskQueue create(Context context) {
        SerializedConverter serializer = new SerializedConverter();
        File queueFile = new File(context.getExternalCacheDir(), "payload_two_task_queue");

        FileObjectQueue queue;
        try {
            queue = new FileObjectQueue(queueFile, serializer);
        }
        catch (IOException e) {
            Timber.e(e, "Failed to create queue.");
            // Callers get null instead of a queue when the file cannot be opened.
            return null;
        }

        return new TaskQueue(queue);
    }
}

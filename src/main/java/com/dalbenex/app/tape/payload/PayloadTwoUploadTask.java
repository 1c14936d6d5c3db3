/*
 * Turns a stats payload into a stored upload job for later sending. It blocks on a device-id
 * lookup run on the worker's parallel pool, then wraps the payload and the returned name in a
 * PersistableTask. That task is added to the file-backed TaskQueue, and a UsageStatsQueuedEvent is
 * posted so listeners learn a job is waiting.
 */
package com.dalbenex.app.tape.payload;

import android.content.Context;

import com.squareup.otto.Bus;
import com.dalbenex.app.events.UsageStatsQueuedEvent;
import com.dalbenex.app.threading.AdvertisingIdTask;
import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.SettingsHandler;
import com.dalbenex.app.data.categories.CategoryItem;
import com.dalbenex.app.data.model.SavedSettings;
import timber.log.Timber;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

/**
 * Resolves the device id on the parallel pool, then queues the stats payload for a later upload.
 * It always returns the same payload it was given, whether or not anything was queued.
 */
public class PayloadTwoUploadTask implements Callable<SavedSettings> {

    private final Bus eventBus;
    private final Worker worker;
    private final SettingsHandler settings;
    private final TaskQueue queue;
    private final Context context;
    private final SavedSettings payload;

    public PayloadTwoUploadTask(Context context, Worker worker, SettingsHandler settings, Bus eventBus, TaskQueue queue, SavedSettings payload) {
        this.context = context;
        this.worker = worker;
        this.settings = settings;
        this.eventBus = eventBus;
        this.queue = queue;
        this.payload = payload;
    }

    @Override
    public SavedSettings call() {
        return upload();
    }

    public SavedSettings upload(){
        CategoryItem qykDevice = null;

        try {
            // get() blocks this thread until the lookup finishes; an interrupt or a thrown lookup
            // error leaves qykDevice null, which skips queuing below.
            qykDevice = (CategoryItem) worker.submitParallel(new AdvertisingIdTask(context, settings)).get();
        } catch (InterruptedException | ExecutionException e) {
            Timber.e(e, "Exception during payload two upload");
        }

        if(qykDevice != null) {
            PersistableTask task = new PersistableTask(this.payload, qykDevice.name);
            this.queue.add(task);
            // Posted only after add, so a listener reacting to the event finds the entry already
            // in the queue.
            eventBus.post(new UsageStatsQueuedEvent());
            Timber.d("UsageStats added to queue.");
        }
        else{
            Timber.d("Failed to get Qyk device id.");
        }

        return this.payload;
    }
}

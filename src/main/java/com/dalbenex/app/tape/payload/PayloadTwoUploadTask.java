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
 * It always returns the same dataStore it was given, whether or not anything was queued.
 */
public class PayloadTwoUploadTask implements Callable<SavedSettings> {

    private final Bus eventBus;
    private final Worker deviceIdTask;
    private final SettingsHandler settings;
    private final TaskQueue queue;
    private final Context context;
    private final SavedSettings dataStore;

    public PayloadTwoUploadTask(Context context, Worker deviceIdTask, SettingsHandler settings, Bus eventBus, TaskQueue queue, SavedSettings dataStore) {
        this.context = context;
        this.deviceIdTask = deviceIdTask;
        this.settings = settings;
        this.eventBus = eventBus;
        this.queue = queue;
        this.dataStore = dataStore;
    }

    @Override
    public SavedSettings call() {
        return upload();
    }

    public SavedSettings upload(){
        CategoryItem qykDevice = null;

        try {
            // Blocks the calling thread until the id lookup finishes; an interrupt or a failure
            // inside AdvertisingIdTask leaves qykDevice null.
            qykDevice = (CategoryItem) deviceIdTask.submitParallel(new AdvertisingIdTask(context, settings)).get();
        } catch (InterruptedException | ExecutionException e) {
            Timber.e(e, "Exception during payload two upload");
        }

        // Without a device id nothing is queued and no event is posted.
        if(qykDevice != null) {
            PersistableTask task = new PersistableTask(this.dataStore, qykDevice.name);
            this.queue.add(task);
            eventBus.post(new UsageStatsQueuedEvent());
            Timber.d("UsageStats added to queue.");
        }
        else{
            Timber.d("Failed to get Qyk device id.");
        }

        return this.dataStore;
    }
}

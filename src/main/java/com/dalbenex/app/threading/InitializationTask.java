/*
 * Looks up the category of one package from the server. It first blocks on a device-id lookup run
 * on the worker's parallel pool. It then sends the package name with that id and passes the
 * fetched category to the callback.
 */
package com.dalbenex.app.threading;

import android.content.Context;

import com.dalbenex.app.data.categories.CategoryItem;
import com.dalbenex.app.net.api.AppCategoryRequest;
import com.dalbenex.app.utils.ResultCallback;
import com.dalbenex.app.utils.SettingsHandler;
import timber.log.Timber;

import java.util.concurrent.ExecutionException;

/**
 * A task that initializes and fetches action named categories.
 */
public class InitializationTask implements Runnable {

    private final Context context;
    private final String packageName;
    private final ResultCallback callback;
    private final Worker worker;
    private final SettingsHandler settings;

    public InitializationTask(Context context, Worker worker, SettingsHandler settings, String packageName, ResultCallback callback) {
        this.context = context;
        this.packageName = packageName;
        this.settings = settings;
        this.callback = callback;
        this.worker = worker;
    }

    @Override
    public void run() {
        CategoryItem qykDevice = null;

        try {
            // Runs the lookup on the parallel pool and waits; interruption or a lookup error is
            // logged and leaves qykDevice null.
            qykDevice = (CategoryItem) worker.submitParallel(new AdvertisingIdTask(this.context, this.settings)).get();
        } catch (InterruptedException | ExecutionException e) {
            Timber.e(e, "Exception during initalization");
        }

        if(qykDevice != null) {
            AppCategoryRequest request = new AppCategoryRequest(packageName, qykDevice.name);
            this.callback.onResult(request.fetchCategory());
        }
        else {
            Timber.d("Failed to get Qyk device id.");
        }
    }
}

/*
 * Fetches recommended apps for a category type from the server and, for type 1, prefetches their
 * icons into Picasso's cache. It blocks on the device-id lookup on the worker's parallel pool and
 * then requests the app map keyed by string. After icons are warmed, the map is passed to the
 * callback.
 */
package com.dalbenex.app.threading;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.dalbenex.app.data.categories.AppStoreCategories;
import com.dalbenex.app.data.categories.CategoryItem;
import com.dalbenex.app.net.api.TrendingAppsRequest;
import com.dalbenex.app.utils.ResultCallback;
import com.dalbenex.app.utils.SettingsHandler;
import timber.log.Timber;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * A task for loading all recommended apps from the server.
 */
public class RecommendedAppsCacheTask implements Runnable {

    private final ResultCallback callback;
    private final int type;
    private final SettingsHandler settings;
    private final Context context;
    private final Worker worker;

    public RecommendedAppsCacheTask(Context context, Worker worker, int type, SettingsHandler settings,ResultCallback callback){
        this.context = context;
        this.worker = worker;
        this.type = type;
        this.settings = settings;
        this.callback = callback;
    }

    @Override
    public void run() {

        CategoryItem qykDevice = null;

        try {
            // An interrupt or failed lookup is logged and leaves qykDevice null, so no request is
            // sent.
            qykDevice = (CategoryItem) worker.submitParallel(new AdvertisingIdTask(context, this.settings)).get();
        } catch (InterruptedException | ExecutionException e) {
            Timber.e(e, "Exception during caching all recommended applications");
        }

        if(qykDevice != null){
            TrendingAppsRequest request = new TrendingAppsRequest(this.type, this.context, qykDevice.name);
            Timber.d("Executing get all recommended apps.");
            Map<String, List<AppStoreCategories>> response = request.fetchTrendingApps();

            if(response != null) {
                // Icon warming applies only to type 1; other types go straight to the callback.
                if (type == 1) {
                    for (Map.Entry<String, List<AppStoreCategories>> pair: response.entrySet()) {
                        List<AppStoreCategories> apps = pair.getValue();

                        // only cache the first 8 apps
                        for(int i = 0; i < apps.size() && i < 8; i++){
                            AppStoreCategories app = apps.get(i);
                            if(!TextUtils.isEmpty(app.iconUrl)){
                                // fetch() downloads without a target; MemoryPolicy.NO_STORE keeps
                                // the bitmaps out of the memory cache while warming.
                                Picasso.with(context).load(Uri.parse(app.iconUrl)).memoryPolicy(MemoryPolicy.NO_STORE).fetch();
                            }
                        }
                    }
                }

                // A null response skips the callback entirely, as does a missing device id.
                if (callback != null) {
                    callback.onResult(response);
                }

            }
        }
        else {
            Timber.d("Failed to get Qyk device id.");
        }
    }
}

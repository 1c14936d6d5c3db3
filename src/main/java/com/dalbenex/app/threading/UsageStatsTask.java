/*
 * Builds the usage stats payload from frequently used apps. It holds the country code, an API 21
 * flag, a timestamp row id and the android label, plus one label and count pair per app used in
 * the last 30 days. The payload goes to the callback, and nothing is produced when the store
 * returns null or no apps.
 */
package com.dalbenex.app.threading;

import android.content.Context;
import android.os.Build;

import com.dalbenex.app.data.actions.apps.AppUsage;
import com.dalbenex.app.data.model.LabeledCount;
import com.dalbenex.app.data.model.SavedSettings;
import com.dalbenex.app.utils.ActionStore;
import com.dalbenex.app.utils.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class UsageStatsTask implements Runnable {

    private final Context context;
    private final ActionStore usageRepository;
    private final ResultCallback callback;

    public UsageStatsTask(Context context, ActionStore usageRepository, ResultCallback callback) {
        this.context = context;
        this.usageRepository = usageRepository;
        this.callback = callback;
    }

    @Override
    public void run() {
        final List<AppUsage> data = this.usageRepository.loadFrequentApps();

        if (data != null && data.size() > 0) {
            final String countryCode = this.context.getResources().getConfiguration().locale.getCountry();
            final SavedSettings uploadStats = new SavedSettings();

            uploadStats.body = countryCode;
            // True on API 21 or later.
            uploadStats.enabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

            final long currentTimestamp = System.currentTimeMillis();
            // The build time in milliseconds doubles as the row id, so two payloads made in the
            // same millisecond share it.
            uploadStats.rowId = currentTimestamp;
            uploadStats.title = "android";

            final List<LabeledCount> uploadTags = new ArrayList<>();

            for (AppUsage row : data) {
                //only upload apps last used within 30 days
                if (Math.abs(System.currentTimeMillis() - row.lastTimeUsed) < 2592000000L) {
                    LabeledCount counter = new LabeledCount();
                    counter.label = row.packageName;

                    counter.count = row.usageCount;

                    uploadTags.add(counter);
                }
            }

            uploadStats.tags = uploadTags;

            if (this.callback != null) {
                this.callback.onResult(uploadStats);
            }
        }
    }
}

/*
 * Queries the package manager for share targets when run, so that a slow query can be kept off
 * whichever thread schedules the task.
 */
package com.dalbenex.app.threading;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.dalbenex.app.utils.ResultCallback;

import java.util.List;

/**
 * Finds the activities that can share plain text (ACTION_SEND, text/plain) and hands the
 * List<ResolveInfo> to the callback, on the thread that runs the task.
 */
public class ResolveActionsTask implements Runnable {

    private final PackageManager packageManager;
    private final ResultCallback callback;

    public ResolveActionsTask(PackageManager packageManager, ResultCallback callback) {
        this.packageManager = packageManager;
        this.callback = callback;
    }

    @Override
    public void run() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Flags 0 sets no filter such as MATCH_DEFAULT_ONLY, so activities without the DEFAULT
        // category are included too; when nothing matches, the callback gets an empty list.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        callback.onResult(activities);
    }
}

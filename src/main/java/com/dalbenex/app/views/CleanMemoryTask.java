/*
 * Background task that kills other apps' background processes, measures the change in available
 * memory in megabytes, then shows a toast with the result. doInBackground runs freeMemory off the
 * main thread, and onPostExecute passes its result to showResult on the main thread. The progress
 * drawable is set to state 1 at construction and to state 2 when the result is shown. When the
 * toast finishes, onFinished clears the MemoryUtils cleaning flag so another clean can start.
 */
package com.dalbenex.app.views;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;

import com.dalbenex.app.R;
import com.dalbenex.app.icons.CircleProgressDrawable;
import com.dalbenex.app.utils.ToastCallback;
import com.dalbenex.app.utils.ToastPresenter;

import java.util.List;

class CleanMemoryTask extends AsyncTask<Void, Void, Long> implements ToastCallback {

    private final Context appContext;

    private final CircleProgressDrawable progressDrawable;
    private final ToastPresenter toastPresenter;

    CleanMemoryTask(final Context context, final CircleProgressDrawable progressDrawable, final ToastPresenter toastPresenter) {
        // Keeps the application context rather than the caller's, since the task outlives the call
        // that started it.
        this.appContext = context.getApplicationContext();
        this.progressDrawable = progressDrawable;
        this.toastPresenter = toastPresenter;
        this.progressDrawable.setState(1);
    }

    protected Long freeMemory(Void... params) {
        // Get initial available memory
        ActivityManager activityManager = (ActivityManager) this.appContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // 1048576 is 1024 * 1024, converting bytes to whole megabytes.
        long availableMegs = (memoryInfo.availMem / 1048576L);

        // Kill background processes, except packages with the excluded prefix.
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            String[] pkgList = process.pkgList;
            for (String pkgName : pkgList) {
                if (!pkgName.startsWith("com.iddiction")) {
                    activityManager.killBackgroundProcesses(pkgName);
                }
            }
        }

        // Return how much we freed from the operation.
        activityManager.getMemoryInfo(memoryInfo);
        // Can be zero or negative if other apps took memory meanwhile; e.g. 800 MB before and 870
        // MB after gives 70.
        return (memoryInfo.availMem / 1048576L) - availableMegs;
    }

    protected void showResult(Long result) {
        this.progressDrawable.setState(2);

        final long resultVal = result;
        // Success text only when more than 50 MB was freed, so exactly 50 uses the failure text;
        // the success string is formatted with the megabyte count and parsed as HTML.
        final CharSequence notificationText = (resultVal > 50) ? Html.fromHtml(String.format(this.appContext.getString(R.string.action_clean_memory_success_text), resultVal)) : this.appContext.getString(R.string.action_clean_memory_failure_text);
        // Passes this task as the callback so onFinished runs when the toast ends.
        this.toastPresenter.show(this.appContext, notificationText, this);
    }

    @Override
    public void onFinished() {
        MemoryUtils.cleaning = false; // We can now clean again.
    }


    @Override
    protected Long doInBackground(Void[] params) {
        return freeMemory(params);
    }

    @Override
    protected void onPostExecute(Long result) {
        showResult(result);
    }
}

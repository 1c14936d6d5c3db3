/*
 * Static helpers that read device memory in megabytes and start at most one memory-cleaning task
 * at a time. Total memory comes from ActivityManager on Jelly Bean and newer, otherwise from the
 * first line of /proc/meminfo. The static cleaning flag is set here before a CleanMemoryTask
 * starts and cleared by that task's onFinished, so a clean requested in between is ignored.
 */
package com.dalbenex.app.views;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.dalbenex.app.icons.CircleProgressDrawable;
import com.dalbenex.app.utils.ToastPresenter;

import java.io.IOException;
import java.io.RandomAccessFile;

public class MemoryUtils {

    static boolean cleaning = false;

    public static int getAvailableMemoryMb(Context context) {
        ActivityManager.MemoryInfo memInfo = getMemoryInfo(context);
        return (int) (memInfo.availMem / 1048576L);
    }

    public static int getTotalMemoryMb(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { // Have native access to total memory.
            ActivityManager.MemoryInfo memInfo = getMemoryInfo(context);
            return (int) (memInfo.totalMem / 1048576L);
        } else { // Read content of /proc/meminfo.
            return readTotalMemoryFromProc();
        }
    }

    private static int readTotalMemoryFromProc() {
        RandomAccessFile reader = null;
        try {
            reader = new RandomAccessFile("/proc/meminfo", "r");
            // Takes the second space-separated token of the first line, a kB count, and divides by
            // 1024; e.g. "MemTotal:  2048000 kB" gives 2000.
            return Integer.parseInt(reader.readLine().split(" +")[1]) / 1024;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Returned only after an IOException; a missing line or unparsable number throws instead
        // of reaching here.
        return 8192 /* Fallback value */;
    }

    public static void cleanMemory(Context context, CircleProgressDrawable progressDrawable, ToastPresenter toastPresenter) {
        if (!MemoryUtils.cleaning) { // We don't want to stack multiple memory cleaning processes.
            MemoryUtils.cleaning = true;
            new CleanMemoryTask(context, progressDrawable, toastPresenter).execute();
        }
    }

    private static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager activityManager = ((ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE));
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memInfo);
        return memInfo;
    }

}

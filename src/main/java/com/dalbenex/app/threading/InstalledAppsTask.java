/*
 * Collects the package names of all installed applications, plus the locale's country code and the
 * current time, into an ActionRecord named android and hands it to the callback when one is set.
 */
package com.dalbenex.app.threading;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.dalbenex.app.data.model.ActionRecord;
import com.dalbenex.app.utils.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class InstalledAppsTask implements Runnable{
    private final Context context;
    private final ResultCallback callback;

    public InstalledAppsTask(Context context, ResultCallback callback){
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        final String countryCode = context.getResources().getConfiguration().locale.getCountry();
        // Flags of 0 ask the package manager for the default application info, with no extra
        // metadata.
        final List<ApplicationInfo> packages = context.getPackageManager().getInstalledApplications(0);
        final List<String> packageNames = new ArrayList<>();

        for(ApplicationInfo info: packages){
            packageNames.add(info.packageName);
        }

        final ActionRecord installed = new ActionRecord();
        installed.items = packageNames;
        // description holds the country code here, not text.
        installed.description = countryCode;
        installed.createdAt = System.currentTimeMillis();
        installed.name = "android";

        if(this.callback != null){
            this.callback.onResult(installed);
        }
    }
}

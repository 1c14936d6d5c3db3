package com.dalbenex.app.views;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

/**
 * Bundles the app info, icon and label so showAppInfo can be posted and run later, away from
 * where they were loaded.
 */
final class RecommendedAppTask implements Runnable
{
    private final RecommendedHandler handler;
    private final ApplicationInfo info;
    private final Drawable icon;
    private final String label;

    private RecommendedAppTask(RecommendedHandler handler, ApplicationInfo info, Drawable icon, String label)
    {
        this.handler = handler;
        this.info = info;
        this.icon = icon;
        this.label = label;
    }

    public static Runnable create(RecommendedHandler handler, ApplicationInfo info, Drawable icon, String label)
    {
        return new RecommendedAppTask(handler, info, icon, label);
    }

    @Override
    public void run()
    {
        handler.showAppInfo(info, icon, label);
    }
}

/*
 * Click listener made through create() that binds a RecommendedHandler to one ApplicationInfo. A
 * click calls handler.openApp with that info and the clicked view, so each app tile opens its own
 * app.
 */
package com.dalbenex.app.views;

import android.content.pm.ApplicationInfo;
import android.view.View;

final class RecommendedAppClickListener implements View.OnClickListener
{
    private final RecommendedHandler handler;
    private final ApplicationInfo info;

    private RecommendedAppClickListener(RecommendedHandler handler, ApplicationInfo info)
    {
        this.handler = handler;
        this.info = info;
    }

    public static View.OnClickListener create(RecommendedHandler handler, ApplicationInfo info)
    {
        return new RecommendedAppClickListener(handler, info);
    }

    @Override
    public void onClick(View v)
    {
        handler.openApp(info, v);
    }
}

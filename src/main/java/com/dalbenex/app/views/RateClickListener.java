/*
 * Click listener made through create() that binds a RateHandler to a SettingsHandler. A click
 * passes both the settings and the clicked view to handler.onRootTouched, so the handler gets the
 * settings without holding them.
 */
package com.dalbenex.app.views;

import android.view.View;

import com.dalbenex.app.utils.SettingsHandler;

final class RateClickListener implements View.OnClickListener
{
    private final RateHandler handler;
    private final SettingsHandler settings;

    private RateClickListener(RateHandler handler, SettingsHandler settings)
    {
        this.handler = handler;
        this.settings = settings;
    }

    public static View.OnClickListener create(RateHandler handler, SettingsHandler settings)
    {
        return new RateClickListener(handler, settings);
    }

    @Override
    public void onClick(View v)
    {
        handler.onRootTouched(settings, v);
    }
}

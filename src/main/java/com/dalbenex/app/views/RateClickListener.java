package com.dalbenex.app.views;

import android.view.View;

import com.dalbenex.app.utils.SettingsHandler;

/**
 * Captures the handler and the settings so the click can pass both, plus the view.
 */
final class RateClickListener implements View.OnClickListener
{
    private final RateHandler handler;
    private final SettingsHandler info;

    private RateClickListener(RateHandler handler, SettingsHandler info)
    {
        this.handler = handler;
        this.info = info;
    }

    public static View.OnClickListener create(RateHandler handler, SettingsHandler info)
    {
        return new RateClickListener(handler, info);
    }

    @Override
    public void onClick(View v)
    {
        handler.onRootTouched(info, v);
    }
}

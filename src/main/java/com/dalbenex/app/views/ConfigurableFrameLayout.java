/*
 * FrameLayout that passes each configuration change to one optional ConfigurationListener set
 * through setListener. It does this after the framework's own handling.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.FrameLayout;

public class ConfigurableFrameLayout extends FrameLayout
{
    private ConfigurationListener listener;

    public ConfigurableFrameLayout(Context context)
    {
        super(context);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        // With no listener set, the change is handled only by FrameLayout. Setting a new listener
        // replaces the earlier one.
        if (listener != null)
        {
            listener.onConfigurationChanged(newConfig);
        }
    }

    public void setListener(ConfigurationListener listener)
    {
        this.listener = listener;
    }
}

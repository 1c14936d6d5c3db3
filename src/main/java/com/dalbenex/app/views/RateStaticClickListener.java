/*
 * Stateless click listener with one shared instance returned by get(). Each click goes to the
 * static RateHandler.ignoreClick.
 */
package com.dalbenex.app.views;

import android.view.View;

final class RateStaticClickListener implements View.OnClickListener
{
    private static final RateStaticClickListener INSTANCE = new RateStaticClickListener();

    private RateStaticClickListener()
    {

    }

    public static View.OnClickListener get()
    {
        return INSTANCE;
    }

    @Override
    public void onClick(View v)
    {
        RateHandler.ignoreClick(v);
    }
}

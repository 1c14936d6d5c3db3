/*
 * Stateless click listener with one shared instance returned by get(). Each click goes to the
 * static RecommendedHandler.onEmptyClick.
 */
package com.dalbenex.app.views;

import android.view.View;

final class RecommendedStaticClickListener implements View.OnClickListener
{
    private static final RecommendedStaticClickListener INSTANCE = new RecommendedStaticClickListener();

    private RecommendedStaticClickListener()
    {

    }

    public static View.OnClickListener get()
    {
        return INSTANCE;
    }

    @Override
    public void onClick(View v)
    {
        RecommendedHandler.onEmptyClick(v);
    }
}

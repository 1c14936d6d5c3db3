/*
 * Click listener made through create() that forwards a click on the recommended root view to
 * RecommendedHandler.onRootClick, passing the clicked view.
 */
package com.dalbenex.app.views;

import android.view.View;

final class RecommendedClickListener implements View.OnClickListener
{
    private final RecommendedHandler handler;

    private RecommendedClickListener(RecommendedHandler handler)
    {
        this.handler = handler;
    }

    public static View.OnClickListener create(RecommendedHandler handler)
    {
        return new RecommendedClickListener(handler);
    }
    @Override
    public void onClick(View v)
    {
        handler.onRootClick(v);
    }
}

/*
 * ButterKnife debouncing click listener that forwards a "later" button click to
 * RateHandler.onRateLaterButtonClick with the clicked view. It keeps the injector without reading
 * it.
 */
package com.dalbenex.app.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RateLaterClickListener extends DebouncingOnClickListener
{
    final RateHandler$$ViewInjector injector;
    final RateHandler handler;

    RateLaterClickListener(RateHandler$$ViewInjector injector, RateHandler handler)
    {
        this.injector = injector;
        this.handler = handler;
    }

    @Override
    public void doClick(View view)
    {
        handler.onRateLaterButtonClick(view);
    }
}

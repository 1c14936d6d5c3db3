/*
 * ButterKnife debouncing click listener that forwards a rate button click to
 * RateHandler.onRateButtonClick with the clicked view. It keeps the injector without reading it.
 */
package com.dalbenex.app.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RateButtonClickListener extends DebouncingOnClickListener
{
    final RateHandler$$ViewInjector injector;
    final RateHandler handler;

    RateButtonClickListener(RateHandler$$ViewInjector injector, RateHandler handler)
    {
        this.injector = injector;
        this.handler = handler;
    }

    @Override
    public void doClick(View view)
    {
        handler.onRateButtonClick(view);
    }
}

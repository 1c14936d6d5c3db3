/*
 * ButterKnife debouncing click listener that hands a click on the clipboard back button to
 * ClipboardHandler.onBackButtonClick, passing the clicked view. It stores the injector but does
 * not read it.
 */
package com.dalbenex.app.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClipboardBackClickListener extends DebouncingOnClickListener
{
    final ClipboardHandler$$ViewInjector injector;
    final ClipboardHandler handler;

    ClipboardBackClickListener(ClipboardHandler$$ViewInjector injector, ClipboardHandler handler)
    {
        this.injector = injector;
        this.handler = handler;
    }

    @Override
    public void doClick(View view)
    {
        handler.onBackButtonClick(view);
    }
}

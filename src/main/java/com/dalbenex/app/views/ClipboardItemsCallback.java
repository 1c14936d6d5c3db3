/*
 * ResultCallback made through create() that stores a ClipboardHandler, a raw Map and an int type.
 * When the result arrives, it passes all three to handler.onActionsResolved.
 */
package com.dalbenex.app.views;

import com.dalbenex.app.utils.ResultCallback;

import java.util.List;
import java.util.Map;

/**
 * Hands the captured counts and type back with the result.
 */
final class ClipboardItemsCallback implements ResultCallback
{
    private final ClipboardHandler handler;
    private final Map counts;
    private final int type;

    private ClipboardItemsCallback(ClipboardHandler handler, Map counts, int type)
    {
        this.handler = handler;
        this.counts = counts;
        this.type = type;
    }

    public static ResultCallback create(ClipboardHandler handler, Map counts, int type)
    {
        return new ClipboardItemsCallback(handler, counts, type);
    }

    @Override
    public void onResult(Object result)
    {
        // The result is cast to a raw List, so a result of any other non-null type throws
        // ClassCastException here.
        handler.onActionsResolved(counts, type, (List)result);
    }
}

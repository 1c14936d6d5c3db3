package com.dalbenex.app.views;

import com.dalbenex.app.utils.ResultCallback;

import java.util.List;
import java.util.Map;

/**
 * Hands the captured map and index back with the result.
 */
final class ClipboardItemsCallback implements ResultCallback
{
    private final ClipboardHandler handler;
    private final Map map;
    private final int index;

    private ClipboardItemsCallback(ClipboardHandler handler, Map map, int index)
    {
        this.handler = handler;
        this.map = map;
        this.index = index;
    }

    public static ResultCallback create(ClipboardHandler handler, Map map, int index)
    {
        return new ClipboardItemsCallback(handler, map, index);
    }

    @Override
    public void onResult(Object result)
    {
        // A non-List result throws ClassCastException.
        handler.onActionsResolved(map, index, (List)result);
    }
}

package com.dalbenex.app.views;

import com.dalbenex.app.utils.ResultCallback;

import java.util.Map;

/**
 * Carries the index chosen at creation, so each result loads into its own slot.
 */
final class IndexedResultCallback implements ResultCallback {

    private final ClipboardHandler handler;
    private final int index;

    private IndexedResultCallback(ClipboardHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    public static ResultCallback create(ClipboardHandler handler, int index) {
        return new IndexedResultCallback(handler, index);
    }


    @Override
    public void onResult(Object result) {
        // The unchecked raw Map cast is passed through as is.
        handler.loadActions(index, (Map) result);
    }

}

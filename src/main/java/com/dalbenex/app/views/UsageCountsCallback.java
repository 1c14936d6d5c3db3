/*
 * Defers ClipboardHandler.loadActions until the usage counts arrive. create fixes the handler and
 * the category type, and onResult supplies the counts. Because each instance carries its own type,
 * queries for several categories don't mix.
 */
package com.dalbenex.app.views;

import com.dalbenex.app.utils.ResultCallback;

import java.util.Map;

/**
 * Carries the category type chosen at creation on to loadActions, with the usage counts loaded.
 */
final class UsageCountsCallback implements ResultCallback {

    private final ClipboardHandler handler;
    private final int type;

    private UsageCountsCallback(ClipboardHandler handler, int type) {
        this.handler = handler;
        this.type = type;
    }

    public static ResultCallback create(ClipboardHandler handler, int type) {
        return new UsageCountsCallback(handler, type);
    }


    @Override
    public void onResult(Object result) {
        // The unchecked raw Map cast is passed through as is.
        handler.loadActions(type, (Map) result);
    }

}

/*
 * Lets ClipboardHandler start an asynchronous usage-count query and later, in onResult, apply the
 * returned map together with the NamedActionEvent it held when the query began, so the event
 * travels with the query.
 */
package com.dalbenex.app.views;

import com.dalbenex.app.events.NamedActionEvent;
import com.dalbenex.app.utils.ResultCallback;

import java.util.Map;

/**
 * Pairs an asynchronous result with the event captured at creation.
 */
final class UpdatedUsageCountsCallback implements ResultCallback {

    private final ClipboardHandler handler;
    private final NamedActionEvent event;

    private UpdatedUsageCountsCallback(ClipboardHandler handler, NamedActionEvent event) {
        this.handler = handler;
        this.event = event;
    }

    public static ResultCallback create(ClipboardHandler handler, NamedActionEvent event) {
        return new UpdatedUsageCountsCallback(handler, event);
    }


    @Override
    public void onResult(Object result) {
        // The result must be a Map, otherwise the cast throws.
        handler.applyUsageCounts(event, (Map) result);
    }

}

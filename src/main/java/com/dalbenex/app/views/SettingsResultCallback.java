package com.dalbenex.app.views;

import com.dalbenex.app.events.NamedActionEvent;
import com.dalbenex.app.utils.ResultCallback;

import java.util.Map;

/**
 * Pairs an asynchronous result with the event captured at creation.
 */
final class SettingsResultCallback implements ResultCallback {

    private final ClipboardHandler handler;
    private final NamedActionEvent settings;

    private SettingsResultCallback(ClipboardHandler handler, NamedActionEvent settings) {
        this.handler = handler;
        this.settings = settings;
    }

    public static ResultCallback create(ClipboardHandler handler, NamedActionEvent settings) {
        return new SettingsResultCallback(handler, settings);
    }


    @Override
    public void onResult(Object result) {
        // The result must be a Map, otherwise the cast throws.
        handler.applyUsageCounts(settings, (Map) result);
    }

}

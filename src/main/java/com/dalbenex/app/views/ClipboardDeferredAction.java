package com.dalbenex.app.views;

import com.dalbenex.app.data.CategoryGroup;

/**
 * Captures the item at creation time, so the runnable later applies exactly that item.
 */
final class ClipboardDeferredAction implements Runnable {

    private final ClipboardHandler handler;
    private final CategoryGroup item;

    private ClipboardDeferredAction(ClipboardHandler handler, CategoryGroup item) {
        this.handler = handler;
        this.item = item;
    }

    public static Runnable create(ClipboardHandler handler, CategoryGroup item) {
        return new ClipboardDeferredAction(handler, item);
    }



    @Override
    public void run() {
        handler.applyActionData(item);
    }

}

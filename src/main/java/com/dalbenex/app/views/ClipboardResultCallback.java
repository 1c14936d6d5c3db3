/*
 * Hands each received result to ClipboardHandler.postActionData after casting it to CategoryGroup,
 * so a result of any other type throws ClassCastException while null passes through the cast.
 */
package com.dalbenex.app.views;

import com.dalbenex.app.data.CategoryGroup;
import com.dalbenex.app.utils.ResultCallback;

final class ClipboardResultCallback implements ResultCallback {

    private final ClipboardHandler handler;

    private ClipboardResultCallback(ClipboardHandler handler) {
        this.handler = handler;
    }

    public static ResultCallback create(ClipboardHandler handler) {
        return new ClipboardResultCallback(handler);
    }


    @Override
    public void onResult(Object result) {
        handler.postActionData((CategoryGroup) result);
    }

}

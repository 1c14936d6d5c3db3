/*
 * ResultCallback made through create() that passes its result to
 * RecommendedHandler.requestCategory. The result is cast to String, so a result of another
 * non-null type throws ClassCastException.
 */
package com.dalbenex.app.views;

import com.dalbenex.app.utils.ResultCallback;

final class RecommendedStringCallback implements ResultCallback
{
    private final RecommendedHandler handler;

    private RecommendedStringCallback(RecommendedHandler handler)
    {
        this.handler = handler;
    }

    public static ResultCallback create(RecommendedHandler handler)
    {
        return new RecommendedStringCallback(handler);
    }

    @Override
    public void onResult(Object result)
    {
        handler.requestCategory((String)result);
    }
}

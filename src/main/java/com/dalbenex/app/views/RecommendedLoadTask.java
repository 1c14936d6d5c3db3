/*
 * Runnable made through create() that captures a string. When run, it passes the string to
 * RecommendedHandler.fetchApplicationInfo, so the fetch can be posted and run later.
 */
package com.dalbenex.app.views;

final class RecommendedLoadTask implements Runnable
{
    private final RecommendedHandler handler;
    private final String text;

    private RecommendedLoadTask(RecommendedHandler handler, String text)
    {
        this.handler = handler;
        this.text = text;
    }

    public static Runnable create(RecommendedHandler handler, String text)
    {
        return new RecommendedLoadTask(handler, text);
    }

    @Override
    public void run()
    {
        handler.fetchApplicationInfo(text);
    }
}

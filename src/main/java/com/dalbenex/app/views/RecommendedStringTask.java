package com.dalbenex.app.views;

/**
 * Captures the text so bindCategory can run later, for example when posted to another thread.
 */
final class RecommendedStringTask implements Runnable
{
    private final RecommendedHandler handler;
    private final String text;

    private RecommendedStringTask(RecommendedHandler handler, String text)
    {
        this.handler = handler;
        this.text = text;
    }

    public static Runnable create(RecommendedHandler handler, String text)
    {
        return new RecommendedStringTask(handler, text);
    }

    @Override
    public void run()
    {
        handler.bindCategory(text);
    }
}

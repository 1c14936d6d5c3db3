package com.dalbenex.app.events;

/**
 * The bubble size seek bar moved; the widget resizes its preview bubble.
 */
public class SeekBarProgressEvent {
    public final int progress;

    public SeekBarProgressEvent(int progress) {
        this.progress = progress;
    }
}

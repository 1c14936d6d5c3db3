package com.dalbenex.app.events;

/**
 * The bubble size seek bar is held; the widget shows its floating seek bar at x, y.
 */
public class ShowSeekBarEvent {
    public final int x;
    public final int y;

    public ShowSeekBarEvent(int x, int y) {
        this.x = x;
        this.y = y;
    }
}

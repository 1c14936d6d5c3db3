package com.dalbenex.app.events;

/**
 * Carries a widget service code: 1001 wifi turned on, 1002 wifi turned off.
 */
public class WifiStateEvent {
    public final int id;

    public WifiStateEvent(int id) {
        this.id = id;
    }
}

package com.dalbenex.app.events;

/**
 * Carries a widget service code: 1001 wifi turned on, 1002 wifi turned off.
 */
public class ActionEvent {
    public final int id;

    public ActionEvent(int id) {
        this.id = id;
    }
}

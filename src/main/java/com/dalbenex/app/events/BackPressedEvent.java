package com.dalbenex.app.events;

/**
 * A panel asks to be closed; the widget pops the top panel.
 */
public class BackPressedEvent {
}

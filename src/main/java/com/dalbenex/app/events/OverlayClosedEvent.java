package com.dalbenex.app.events;

/**
 * The long press overlay was closed.
 */
public class OverlayClosedEvent {
}

package com.dalbenex.app.events;

/**
 * The back key was pressed on the rate prompt; it closes.
 */
public class RateDismissedEvent {
}

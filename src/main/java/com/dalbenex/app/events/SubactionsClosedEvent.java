package com.dalbenex.app.events;

/**
 * A contact's options should close; the main panel hides them.
 */
public class SubactionsClosedEvent {
}

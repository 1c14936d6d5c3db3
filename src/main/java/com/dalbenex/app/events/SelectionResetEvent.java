package com.dalbenex.app.events;

/**
 * The contact options were closed by their back button; the selected contact subaction is cleared.
 */
public class SelectionResetEvent {
}

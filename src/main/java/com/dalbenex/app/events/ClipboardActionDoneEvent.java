package com.dalbenex.app.events;

/**
 * A clipboard action or a subaction has run; the clipboard widget closes on it.
 */
public class ClipboardActionDoneEvent {
}

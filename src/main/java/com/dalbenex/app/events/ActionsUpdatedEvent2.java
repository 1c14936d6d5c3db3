package com.dalbenex.app.events;

/**
 * The clipboard actions changed; the clipboard widget refreshes on it.
 */
public class ActionsUpdatedEvent2 {
}

package com.dalbenex.app.events;

/**
 * The head of the upload queue was removed.
 */
public class QueueDrainedEvent {
}

package com.dalbenex.app.events;

/**
 * A usage stats payload was added to the upload queue.
 */
public class UsageStatsQueuedEvent {
}

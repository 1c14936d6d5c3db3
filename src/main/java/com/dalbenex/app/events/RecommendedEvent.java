package com.dalbenex.app.events;

/**
 * A recommended app was opened; the recommended card closes.
 */
public class RecommendedEvent {
}

package com.dalbenex.app.events;

/**
 * The common overlay was tapped; its handler hides it.
 */
public class OverlayDismissEvent {
}

package com.dalbenex.app.events;

/**
 * The header background image was set or removed; the main panel reloads it.
 */
public class BackgroundChangedEvent {
}

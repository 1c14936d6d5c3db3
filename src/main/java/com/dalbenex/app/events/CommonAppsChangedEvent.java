package com.dalbenex.app.events;

/**
 * Usage access was asked for; the main panel rebuilds the frequent apps page.
 */
public class CommonAppsChangedEvent {
}

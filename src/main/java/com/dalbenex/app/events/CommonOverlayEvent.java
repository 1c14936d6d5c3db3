package com.dalbenex.app.events;

/**
 * The security settings were opened in place of the usage access settings.
 */
public class CommonOverlayEvent {
}

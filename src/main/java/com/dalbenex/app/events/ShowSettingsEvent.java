package com.dalbenex.app.events;

/**
 * The settings button was tapped; the widget opens the settings panel.
 */
public class ShowSettingsEvent {
}

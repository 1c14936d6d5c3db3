package com.dalbenex.app.events;

/**
 * The notification listener settings were opened; the main panel refreshes on its next resume.
 */
public class NotificationsEnabledEvent {
}

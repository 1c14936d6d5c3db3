package com.dalbenex.app.events;

/**
 * The rate prompt was asked for from the settings.
 */
public class ShowRateEvent {
}

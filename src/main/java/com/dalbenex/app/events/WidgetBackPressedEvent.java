package com.dalbenex.app.events;

/**
 * The back key was released on the widget's root layout.
 */
public class WidgetBackPressedEvent {
}

package com.dalbenex.app.events;

/**
 * An action has run or the widget should close; the widget hides on it.
 */
public class ActionCompletedEvent {
}

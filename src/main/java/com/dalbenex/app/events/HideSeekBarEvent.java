package com.dalbenex.app.events;

/**
 * The settings seek bar was released; the widget hides its floating seek bar.
 */
public class HideSeekBarEvent {
}

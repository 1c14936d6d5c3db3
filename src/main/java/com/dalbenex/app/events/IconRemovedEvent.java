package com.dalbenex.app.events;

/**
 * The bubble icon image was removed.
 */
public class IconRemovedEvent {
}

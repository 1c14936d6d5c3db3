package com.dalbenex.app.events;

/**
 * The back key was pressed on the clipboard widget's root layout.
 */
public class ClipboardBackPressedEvent {
}

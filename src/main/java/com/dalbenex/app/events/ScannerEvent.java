package com.dalbenex.app.events;

/**
 * The QR action was run; the widget opens the scanner panel.
 */
public class ScannerEvent {
}

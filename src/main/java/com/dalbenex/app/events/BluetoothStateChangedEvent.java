package com.dalbenex.app.events;

/**
 * Posted by the widget service for its code 1004; the bluetooth toggle refreshes its state on it.
 */
public class BluetoothStateChangedEvent {
}

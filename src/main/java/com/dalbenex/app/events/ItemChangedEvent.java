/*
 * Only the index travels, so receivers must look the item up again at that position.
 */
package com.dalbenex.app.events;

/**
 * The edit contact subactions panel was left by the back key; the contacts row rebinds the item
 * at position.
 */
public class ItemChangedEvent {
    public final int position;

    public ItemChangedEvent(int position) {
        this.position = position;
    }
}

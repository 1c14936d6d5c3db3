/*
 * Callback notified by the bubble's touch handling; a detected tap calls onTap.
 */
package com.dalbenex.app.views;

public interface ActionCallback {
    void onTap();

    void onDismiss();
}

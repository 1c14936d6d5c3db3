/*
 * Notified once a toast has faded out, just before its window is removed.
 */
package com.dalbenex.app.utils;

public interface ToastCallback {
    void onFinished();
}

/*
 * Static helper, not instantiable, that reads a notification's body text from a source chosen by
 * the running API level.
 */
package com.dalbenex.app.utils;

import android.app.Notification;
import android.os.Build;

public final class NotificationHelper {

    private NotificationHelper() {
    }

    /**
     * The notification's text: the "android.text" extra from API 19, the ticker text before (the
     * extras do not exist there).
     */
    public static CharSequence getText(Notification notification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Returns null when the notification set no EXTRA_TEXT; on these versions there is no
            // fallback to tickerText.
            return notification.extras.getCharSequence(Notification.EXTRA_TEXT);
        }
        return notification.tickerText;
    }
}

package com.dalbenex.app.broadcast_receivers;

import android.app.admin.DeviceAdminReceiver;

/**
 * Makes the app a device administrator that may only lock the screen (res/xml/screen_lock_admin),
 * which ScreenLockAction needs. The user turns it on in the security settings.
 */
public class ScreenLockAdminReceiver extends DeviceAdminReceiver {
}

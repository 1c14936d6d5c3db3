/*
 * Wraps the app's default SharedPreferences in typed getters and setters, each tied to a fixed key
 * and a default used when the key is unset. Every write uses apply(), which updates the in-memory
 * values at once and writes to disk in the background. Some getters change state when read: flag
 * getters return true only on their first call, and the prompt checks bump a counter on every
 * call. A few methods read system state instead of preferences: usage-stats access, and the
 * enabled notification listeners.
 */
package com.dalbenex.app.utils;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SettingsHandler {

    private final SharedPreferences prefs;

    @Inject
    public SettingsHandler(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setRateCount(int count) {
        prefs.edit().putInt("rate_count", count).apply();
    }

    public int getRateCount() {
        // Returns 10 when no count has been stored.
        return prefs.getInt("rate_count", 10);
    }

    public void setClipboardAssistant(boolean value) {
        prefs.edit().putBoolean("clipboard_assistant", value).apply();
    }

    public boolean isClipboardAssistant() {
        return prefs.getBoolean("clipboard_assistant", true);
    }

    public void setAppRecommendation(boolean value) {
        prefs.edit().putBoolean("app_recommendation", value).apply();
    }

    public boolean isAppRecommendation() {
        return prefs.getBoolean("app_recommendation", false);
    }

    public void setNotificationAlert(boolean value) {
        prefs.edit().putBoolean("notification_alert", value).apply();
    }

    public boolean isNotificationAlert() {
        return prefs.getBoolean("notification_alert", true);
    }

    public boolean isLightTheme() {
        return prefs.getBoolean("light_theme", true);
    }

    public void setLightTheme(boolean value) {
        prefs.edit().putBoolean("light_theme", value).apply();
    }

    public String getIconColor() {
        // The theme picks the key. With no stored theme, the light theme is assumed, so the icon
        // colour defaults to the light default.
        return isLightTheme() ? prefs.getString("icon_light_color", "#009ad0") : prefs.getString("icon_dark_color", "#18242d");
    }

    public String getColor() {
        return isLightTheme() ? prefs.getString("light_color", "#009ad0") : prefs.getString("dark_color", "#18242d");
    }

    public boolean isFullScreen() {
        // Returns true on the first call only; every later call returns false.
        return consumeFlag("pref_fs");
    }

    /**
     * Counts calls. It returns true only on the call that reads 4, which is the fifth call. Calls
     * one through four read 0 to 3 and return false, and the sixth reads 5 and returns false.
     */
    public boolean isDadPromptDue() {
        int value = prefs.getInt("pref_dad", 0);
        int newValue = value + 1;
        prefs.edit().putInt("pref_dad", newValue).apply();
        return value == 4;
    }

    /**
     * Same counter scheme as isDadPromptDue, but it fires on the second call, which reads 1.
     */
    public boolean isLongPressPromptDue() {
        int value = prefs.getInt("pref_long_press", 0);
        int newValue = value + 1;
        prefs.edit().putInt("pref_long_press", newValue).apply();
        return value == 1;
    }

    public boolean isNavigationEnabled() {
        return consumeFlag("pref_nav");
    }

    public boolean isClipboardPromptEnabled() {
        return consumeFlag("pref_cl");
    }

    /**
     * A missing key counts as true. false is written on every call, even when the stored value is
     * already false.
     */
    private boolean consumeFlag(final String key) {
        final boolean retVal = prefs.getBoolean(key, true);
        prefs.edit().putBoolean(key, false).apply();
        return retVal;
    }

    /**
     * Gives callers the raw preferences. Writes made through it bypass the typed setters and can
     * change any key used here.
     */
    public SharedPreferences getPreferences() {
        return prefs;
    }

    /**
     * -1 marks that no position has been stored, for either axis.
     */
    public int getLocationX() {
        return prefs.getInt("location_x", -1);
    }

    public int getLocationY() {
        return prefs.getInt("location_y", -1);
    }

    public void setLocation(int x, int y) {
        prefs.edit().putInt("location_x", x).putInt("location_y", y).apply();
    }

    /**
     * Accepts any key, so it can overwrite the keys the typed methods use.
     */
    public void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Type 0 selects the background colour key and type 1 the icon colour key for the current
     * theme; any other value returns null.
     */
    public String getColorKey(int type) {
        boolean lightTheme = isLightTheme();
        if (lightTheme) {
            if (type == 0) {
                return "light_color";
            } else if (type == 1) {
                return "icon_light_color";
            }
        } else {
            if (type == 0) {
                return "dark_color";
            } else if (type == 1) {
                return "icon_dark_color";
            }
        }

        return null;
    }

    public String getDeviceId() {
        final String id = "device_id";
        // The first call creates a random UUID and stores it. Every later call returns that stored
        // value, so the id lasts until the app's data is cleared.
        if (!prefs.contains(id)) {
            String deviceId = UUID.randomUUID().toString();
            prefs.edit().putString(id, deviceId).apply();
            return  deviceId;
        } else {
            return prefs.getString(id, null);
        }
    }

    public void setQykId(String qykId) {
        prefs.edit().putString("qyk_id", qykId).apply();
    }

    public String getQykId() {
        return prefs.getString("qyk_id", null);
    }

    public void setAppRecommendationManualToggle(boolean value) {
        prefs.edit().putBoolean("app_recommendation_manual_toggle", value).apply();
    }

    public boolean isAppRecommendationManualToggle() {
        return prefs.getBoolean("app_recommendation_manual_toggle", false);
    }

    /**
     * -1 means no size has been stored.
     */
    public int getBubbleSize() {
        return prefs.getInt("bubble_size", -1);
    }

    public void setBubbleSize(int value) {
        prefs.edit().putInt("bubble_size", value).apply();
    }

    public void setUsageStatsEnabled(boolean value) {
        prefs.edit().putBoolean("pref_usage_stats", value).apply();
    }

    /**
     * On Lollipop and later, the system is asked directly. On earlier versions, the result is
     * whatever setUsageStatsEnabled last stored, or false if nothing was stored.
     */
    public boolean hasUsageStatsAccess(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return checkUsageStatsPermission(context);
        } else {
            return prefs.getBoolean("pref_usage_stats", false);
        }

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private boolean checkUsageStatsPermission(Context context) {
        boolean isEnabled = false;
        try {
            // Looks up this app's uid, which checkOpNoThrow needs. If the package is not found,
            // the result stays false.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    appInfo.uid, appInfo.packageName);
            // Only MODE_ALLOWED counts as access; default, ignored and errored modes all give
            // false.
            isEnabled = (mode == AppOpsManager.MODE_ALLOWED);

        } catch (PackageManager.NameNotFoundException e) {
        }
        return isEnabled;
    }

    public boolean isNotificationListenerEnabled(Context context) {
        String pkgName = context.getPackageName();
        final String flat = Settings.Secure.getString(context.getApplicationContext().getContentResolver(),
                "enabled_notification_listeners");
        // The setting is a flat string, so a plain substring test for the package name is used. A
        // null setting means no listeners are enabled, and the result is false.
        if (flat != null) {
            return flat.contains(pkgName);
        }
        return false;
    }
}

/*
 * Switch listener that forwards every checked change, together with the switch it was made for, to
 * the pager adapter's notification listener handler.
 */
package com.dalbenex.app.adapters;

import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;

final class NotificationListenerSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private final SectionsPagerAdapter adapter;
    /**
     * Captured at creation and passed alongside buttonView; the adapter resets this switch, opens
     * notification listener settings and posts two bus events.
     */
    private final SwitchCompat button;

    private NotificationListenerSwitchListener(SectionsPagerAdapter adapter, SwitchCompat button) {
        this.adapter = adapter;
        this.button = button;
    }

    public static CompoundButton.OnCheckedChangeListener create(SectionsPagerAdapter adapter, SwitchCompat button) {
        return new NotificationListenerSwitchListener(adapter, button);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.onNotificationListenerSwitchChanged(button, buttonView, isChecked);
    }
}

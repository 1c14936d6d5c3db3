/*
 * Switch listener that forwards every checked change, together with the switch it was made for, to
 * the pager adapter's usage access handler.
 */
package com.dalbenex.app.adapters;

import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;

final class UsageAccessSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private final SectionsPagerAdapter adapter;
    private final SwitchCompat button;

    private UsageAccessSwitchListener(SectionsPagerAdapter adapter, SwitchCompat button) {
        this.adapter = adapter;
        this.button = button;
    }

    public static CompoundButton.OnCheckedChangeListener create(SectionsPagerAdapter adapter, SwitchCompat button) {
        return new UsageAccessSwitchListener(adapter, button);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The adapter resets this switch's checked state and then opens usage access settings or,
        // below Lollipop, shows the permission dialog.
        adapter.onUsageAccessSwitchChanged(button, buttonView, isChecked);
    }
}

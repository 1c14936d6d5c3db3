/*
 * Dialog button listener that forwards each click, with the dialog and the button index, to the
 * pager adapter's onDialogAccept.
 */
package com.dalbenex.app.adapters;

import android.content.DialogInterface;

final class SettingsDialogClickListener implements DialogInterface.OnClickListener {

    private final SectionsPagerAdapter adapter;

    private SettingsDialogClickListener(SectionsPagerAdapter adapter) {
        this.adapter = adapter;
    }

    public static DialogInterface.OnClickListener create(SectionsPagerAdapter adapter) {
        return new SettingsDialogClickListener(adapter);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Set only as the permission dialog's positive button (decline gets no listener), so only
        // accepting reaches here; onDialogAccept posts CommonAppsChangedEvent.
        adapter.onDialogAccept(dialogInterface, i);
    }
}

/*
 * Subclasses get an execute that sends a text/plain ACTION_SEND through the system chooser. No
 * EXTRA_TEXT is put on the intent, so only the type tells apps what is being shared.
 */
package com.dalbenex.app.data.actions.social;

import android.content.Context;
import android.content.Intent;

import com.squareup.otto.Bus;
import com.dalbenex.app.data.actions.Subaction;

/**
 * A Post subaction that names no app: it sends text/plain through a chooser titled with its
 * label. The subclasses differ in id, icon and label.
 */
public abstract class ChooserPostSubaction extends Subaction {

    protected ChooserPostSubaction(int id, int icon, String label) {
        super(id, icon, label);
    }

    @Override
    public void execute(Context c, int position, Bus bus) {
        // No app is named, so the user picks the target among the apps that take text.
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The chooser title is the label, so each subclass's string resource also titles the
        // picker.
        Intent chooser = Intent.createChooser(intent, label);
        // Needed because c may be a non-Activity Context.
        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Nothing is posted on bus here, and the position argument is ignored.
        c.startActivity(chooser);
    }

    @Override
    public String getLabel() {
        return label;
    }
}

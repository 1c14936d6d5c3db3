/*
 * A chooser-based text post subaction whose id is the hashCode of its class-name string, with the
 * notes icon and label.
 */
package com.dalbenex.app.data.actions.social.notes;

import android.content.Context;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.social.ChooserPostSubaction;

public class NotesPostSubaction extends ChooserPostSubaction {
    public static final int subactionId = "NotesPostSubaction".hashCode();

    public NotesPostSubaction(Context c) {
        super(subactionId, R.drawable.notes, c.getString(R.string.action_notes_post_name));
    }
}

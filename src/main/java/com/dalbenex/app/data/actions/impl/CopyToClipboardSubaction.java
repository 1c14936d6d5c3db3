/*
 * Subaction that puts its text field on the clipboard as plain text, shows a short toast and posts
 * a NamedActionEvent on the bus.
 */
package com.dalbenex.app.data.actions.impl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.Subaction;
import com.dalbenex.app.events.NamedActionEvent;

public class CopyToClipboardSubaction extends Subaction {
    /**
     * Derived from String.hashCode, which Java specifies exactly, so the same id is produced on
     * every run and matches ids stored as JSON.
     */
    public static final int ID = "CopyToClipboardSubaction".hashCode();
    /**
     * Public and assigned from outside; execute copies whatever value it holds at that moment.
     */
    public String text;

    @Override
    public int compareTo(Object other) {
        return compareRank((Subaction) other);
    }

    public CopyToClipboardSubaction(Context context) {
        super(ID, R.drawable.share, context.getString(R.string.copy_to_clipboard_action));
    }

    @Override
    public void execute(Context context, int position, Bus eventBus) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("qyk_location", this.text));
        Toast.makeText(context, R.string.text_copied, Toast.LENGTH_SHORT).show();
        eventBus.post(new NamedActionEvent("CopyToClipboard"));
    }

    @Override
    public String getLabel() {
        return super.label;
    }

    @Override
    public int compareRank(Subaction other) {
        // Reversed order, so higher ranks sort first: with ranks 5 and 2 the rank-5 subaction
        // compares as -1 and lands ahead.
        return this.rank < other.rank ? 1 : this.rank > other.rank ? -1 : 0;
    }
}

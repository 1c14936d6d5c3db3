/*
 * A composite contact subaction with its own label and icon strings and a fixed rank; it gathers
 * child subactions but does nothing itself when run, so the work stays with whichever child is
 * run.
 */
package com.dalbenex.app.data.actions.contact.subaction.viber;

import android.content.Context;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.contact.subaction.CompositeContactSubaction;

import java.util.List;

/**
 * Composite holding the number-based children, ranked 5.
 */
public class ViberActionGroup extends CompositeContactSubaction {
    /**
     * String.hashCode is fixed by the language, so this id is the same on every run and every
     * device.
     */
    public static final int TYPE = "ViberActionGroup".hashCode();

    public ViberActionGroup(Context context) {
        this(context, null);
    }

    public ViberActionGroup(Context context, List subactions) {
        super(TYPE, context.getString(R.string.action_viber_name), R.string.action_viber_icon, subactions);
        rank = 5;
    }

    /**
     * Left empty on purpose: running the group runs none of its children.
     */
    @Override
    public void execute(Context context, int index, Bus bus) {
    }

    /**
     * Always returns the group's own label, even with a single child.
     */
    @Override
    public String getLabel() {
        return label;
    }
}

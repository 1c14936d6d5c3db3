/*
 * Group entry with rank 7 whose child actions are loaded from and saved to JSON by the composite
 * parent.
 */
package com.dalbenex.app.data.actions.contact.subaction.skype;

import android.content.Context;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.contact.subaction.CompositeContactSubaction;

import java.util.List;

public class SkypeActionGroup extends CompositeContactSubaction {
    public static final int TYPE = "SkypeContactSubaction".hashCode();
    
    public SkypeActionGroup(Context context) {
        this(context, null);
    }
    
    public SkypeActionGroup(Context context, List subactions) {
        super(TYPE, context.getString(R.string.action_skype_name), R.string.action_skype_icon, subactions);
        rank = 7;
    }

	@Override
	public void execute(Context context, int index, Bus bus) {
	}
    
    @Override
    public String getLabel() {
        return label;
    }
}

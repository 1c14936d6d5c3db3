/*
 * Dials one of a contact's phone numbers by building a tel: URI from the value at the given index
 * and starting the call activity directly, with no dialer step.
 */
package com.dalbenex.app.data.actions.contact.subaction;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.contact.Action;

import java.util.List;

public class CallActionType extends Action {
    /**
     * String.hashCode is fixed by the language spec, so this id stays the same across runs and can
     * be stored in JSON.
     */
    public static final int TYPE = "DialContactSubaction".hashCode();
    
    public CallActionType(Context context) {
        this(context, null);
    }
    
    public CallActionType(Context context, List values) {
        super(TYPE, context.getString(R.string.action_dial_name), R.string.action_dial_icon, values);
        // Rank 10 is the highest of the ranks set in these classes, above SMS at 9 and email at 8.
        rank = 10;
    }
    
    @Override
    public void execute(Context context, int index, Bus bus) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + (String) values.get(index)));
        // This flag is needed because the given Context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    
    @Override
    public String getLabel() {
        return label;
    }
}

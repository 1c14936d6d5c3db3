/*
 * Opens a chat for one of the contact's numbers in a single messaging app. It does this by sending
 * an smsto: intent restricted to that app's package.
 */
package com.dalbenex.app.data.actions.contact.subaction;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.contact.Action;

import java.util.List;

public class WhatsAppActionType extends Action {
    public static final int TYPE = "WhatsAppContactSubaction".hashCode();

	public WhatsAppActionType(Context context) {
		this(context, null);
	}
	
	public WhatsAppActionType(Context context, List numbers) {
		super(TYPE, context.getString(R.string.action_whats_app_chat_name), R.string.action_whats_app_icon, numbers);
		rank = 6;
	}
	
	@Override
	public void execute(Context context, int numberIndex, Bus bus) {
		Uri uri = Uri.parse("smsto:" + (String)values.get(numberIndex));
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// With the package fixed, only that app can receive the intent; if it is not installed,
		// startActivity throws ActivityNotFoundException, which is not caught here.
		intent.setPackage("com.whatsapp"); 
		context.startActivity(intent);
	}
	
    @Override
    public String getLabel() {
        return label;
    }
}

/*
 * Opens a mail composer addressed to one of the contact's email addresses. If no installed app can
 * handle the request, it falls back to a store listing.
 */
package com.dalbenex.app.data.actions.contact.subaction;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;
import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.contact.Action;
import com.dalbenex.app.utils.PackageUtils;

import java.util.List;

public class EmailActionType extends Action {
    public static final int TYPE = "EmailContactSubaction".hashCode();

	public EmailActionType(Context context) {
		this(context, null);
	}
	
	public EmailActionType(Context context, List emails) {
		super(TYPE, context.getString(R.string.action_email_name), R.string.action_email_icon, emails);
		rank = 8;
    }
	
	@Override
	public void execute(Context context, int emailIndex, Bus bus) {
    	Intent intent = new Intent(Intent.ACTION_SEND);
    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The message/rfc822 type limits matching handlers to apps that accept email messages.
        intent.setType("message/rfc822");
        // EXTRA_EMAIL expects a String array, so the single address is wrapped in one.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{(String) values.get(emailIndex)});
        try {
        	context.startActivity(intent);
        } catch(ActivityNotFoundException e) {
            Timber.e(e, "Email client not found.");
            PackageUtils.openStoreListing(context, "com.google.android.gm");
        }
	}

    @Override
    public String getLabel() {
        return label;
    }
}

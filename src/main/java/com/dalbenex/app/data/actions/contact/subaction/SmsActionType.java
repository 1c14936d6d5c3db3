/*
 * Opens a text-message composer for one of the contact's numbers. The intent it builds depends on
 * the platform version.
 */
package com.dalbenex.app.data.actions.contact.subaction;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.contact.Action;

import java.util.List;

public class SmsActionType extends Action {
    public static final int TYPE = "SmsContactSubaction".hashCode();
    
    public SmsActionType(Context context) {
        this(context, null);
    }
    
    public SmsActionType(Context context, List sms) {
        super(TYPE, context.getString(R.string.action_sms_name), R.string.action_sms_icon, sms);
        rank = 9;
    }
    
    @Override
    public void execute(Context context, int smsIndex, Bus bus) {
        Intent intent;
        
        // From KitKat on there is one default SMS app, so the intent is aimed at it when one is
        // set; with none set, any handler may take it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { 
            String defaultSmsApp = Telephony.Sms.getDefaultSmsPackage(context);
            // Uri.encode keeps characters such as '+' or spaces in the number from breaking the
            // smsto: URI.
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode((String) values.get(smsIndex))));
            if (defaultSmsApp != null) {
                intent.setPackage(defaultSmsApp); 
            }
        } else {
            // Older releases use the generic MMS/SMS view type and pass the number unencoded as
            // the "address" extra.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setType("vnd.android-dir/mms-sms");
            intent.putExtra("address", (String) values.get(smsIndex));
        }
        // This flag is set after either branch so both intents can start from a non-Activity
        // Context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    
    @Override
    public String getLabel() {
        return label;
    }
}

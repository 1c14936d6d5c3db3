/*
 * Shares a photo into the com.whatsapp package, or asks ActionActivity for a photo when it has
 * none. The first instance, built without a Uri, starts ActionActivity with requestId 1001 and
 * this subaction's id. An instance holding a Uri sends it through ACTION_SEND as EXTRA_STREAM.
 */
package com.dalbenex.app.data.actions.share.whatsapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalbenex.app.R;
import com.dalbenex.app.activities.ActionActivity;
import com.dalbenex.app.data.actions.Subaction;
import com.squareup.otto.Bus;

public class WhatsAppTakePhotoPostSubaction extends Subaction {

    public static final int subactionId = "WhatsAppTakePhotoPostSubaction".hashCode();

    private Uri photoUri;

    public WhatsAppTakePhotoPostSubaction(Context context, Uri photoUri) {
        // The label and id are set by the one-argument constructor first; only then is photoUri
        // stored.
        this(context);
        this.photoUri = photoUri;
    }

    public WhatsAppTakePhotoPostSubaction(Context context) {
        super(subactionId, R.drawable.whatsapp, context.getString(R.string.action_whatsapp_take_photo_post_name));
    }

    @Override
    public void execute(Context context, int position, Bus eventBus) {
        if (photoUri == null) {
            // No photo yet: hand over to ActionActivity
            Intent openForPhotos = new Intent(context, ActionActivity.class);
            openForPhotos.putExtra("requestId", 1001);
            openForPhotos.putExtra("id", subactionId);
            openForPhotos.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(openForPhotos);
        } else {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            // setPackage limits resolution to that package and lets the system choose the matching
            // SEND activity inside it, instead of naming one class as the other photo subactions
            // here do.
            sharingIntent.setPackage("com.whatsapp");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, photoUri);
            // The MIME type is part of the match, so an activity in that package must accept
            // image/png sends.
            sharingIntent.setType("image/png");
            sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(sharingIntent);
        }
    }

    @Override
    public String getLabel() {
        return label;
    }

}

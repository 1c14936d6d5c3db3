/*
 * Shares a photo with a single package in two steps: without a URI, execute starts ActionActivity
 * tagged with this subaction's id; constructed with a URI, execute sends that image instead.
 */
package com.dalbenex.app.data.actions.falcon;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.activities.ActionActivity;
import com.dalbenex.app.data.actions.Subaction;

public class FalconProTakePhotoPostSubaction extends Subaction {
    public static final int subactionId = "FalconProTakePhotoPostSubaction".hashCode();
    /**
     * Stays null when built by the one-argument constructor, which selects the ActionActivity
     * branch in execute.
     */
    private Uri photoUri;

    public FalconProTakePhotoPostSubaction(Context c, Uri uri) {
        this(c);

        photoUri = uri;
    }

    public FalconProTakePhotoPostSubaction(Context c) {
        super(subactionId, R.drawable.twitter, c.getString(R.string.action_falcon_pro_take_photo_post_name));
    }

    @Override
    public void execute(Context c, int position, Bus bus) {

        if (photoUri == null) {
            // No photo yet: let ActionActivity take one first
            Intent intent = new Intent(c, ActionActivity.class);
            // ActionActivity receives this id and the fixed request code 1001 as extras.
            intent.putExtra("id", subactionId);
            intent.putExtra("requestId", 1001);
            // NEW_TASK is required when starting an activity from a Context that is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(intent);
        } else {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setPackage("com.jv.materialfalcon");
            // The URI travels as EXTRA_STREAM, typed image/png.
            intent.putExtra(android.content.Intent.EXTRA_STREAM, photoUri);
            intent.setType("image/png");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(intent);
        }
    }

    @Override
    public String getLabel() {
        return label;
    }
}

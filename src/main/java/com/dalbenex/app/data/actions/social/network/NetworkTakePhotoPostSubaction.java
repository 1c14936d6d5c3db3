package com.dalbenex.app.data.actions.social.network;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.activities.ActionActivity;
import com.dalbenex.app.data.actions.Subaction;

public class NetworkTakePhotoPostSubaction extends Subaction {
    public static final int subactionId = "NetworkTakePhotoPostSubaction".hashCode();
    private Uri photoUri;

    /**
     * A null uri here behaves like the one-argument constructor, so execute takes the capture
     * path.
     */
    public NetworkTakePhotoPostSubaction(Context c, Uri uri) {
        this(c);

        photoUri = uri;
    }

    public NetworkTakePhotoPostSubaction(Context c) {
        super(subactionId, R.drawable.network, c.getString(R.string.action_network_take_photo_post_name));
    }

    @Override
    public void execute(Context c, int actionId, Bus bus) {
        if (photoUri == null) {
            // No photo yet: let ActionActivity take one first
            Intent intent = new Intent(c, ActionActivity.class);
            intent.putExtra("id", subactionId);
            intent.putExtra("requestId", 1001);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(intent);
        } else {
            // Second step: the captured photo goes out as a PNG stream. No app is named, so the
            // user picks the target.
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.putExtra(android.content.Intent.EXTRA_STREAM, photoUri);
            intent.setType("image/png");
            Intent chooser = Intent.createChooser(intent, label);
            chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(chooser);
        }
    }

    @Override
    public String getLabel() {
        return label;
    }
}

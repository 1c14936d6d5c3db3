/*
 * Posts a photo in two steps. An instance with no uri starts ActionActivity, passing this
 * subaction's id and request 1001. A later instance that carries the photo's uri sends it through
 * the system chooser. Because photoUri is final, one object only ever takes one of the two paths.
 */
package com.dalbenex.app.data.actions.social;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.squareup.otto.Bus;
import com.dalbenex.app.activities.ActionActivity;
import com.dalbenex.app.data.actions.Subaction;

/**
 * A take-photo Post subaction that names no app: without a photo it has ActionActivity take one
 * (request 1001, which builds the subaction again with the photo's uri); with one it sends the
 * photo through a chooser titled with its label. The subclasses differ in id, icon and label.
 */
public abstract class ChooserTakePhotoPostSubaction extends Subaction {
    private final Uri photoUri;

    /**
     * A null uri makes execute take the capture path.
     */
    protected ChooserTakePhotoPostSubaction(int id, int icon, String label, Uri photoUri) {
        super(id, icon, label);
        this.photoUri = photoUri;
    }

    @Override
    public void execute(Context c, int position, Bus bus) {
        if (photoUri == null) {
            // No photo yet: let ActionActivity take one first
            Intent intent = new Intent(c, ActionActivity.class);
            // Both values travel as extras: id is this subaction's id and requestId is 1001.
            // Nothing is posted on bus in either branch.
            intent.putExtra("id", id);
            intent.putExtra("requestId", 1001);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(intent);
        } else {
            // Second step: the captured photo goes out as a PNG stream. No app is named, so the
            // user picks the target.
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.putExtra(android.content.Intent.EXTRA_STREAM, photoUri);
            // The type is always image/png, whatever the uri actually points to.
            intent.setType("image/png");
            Intent chooser = Intent.createChooser(intent, label);
            // NEW_TASK is set here as in the capture branch, since c need not be an Activity.
            chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(chooser);
        }
    }

    @Override
    public String getLabel() {
        return label;
    }
}

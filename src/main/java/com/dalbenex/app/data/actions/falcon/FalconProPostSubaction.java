/*
 * Launches a plain-text share sent only to the package that FalconProAction also passes to its
 * superclass.
 */
package com.dalbenex.app.data.actions.falcon;

import android.content.Context;
import android.content.Intent;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.Subaction;

public class FalconProPostSubaction extends Subaction {
    public static final int subactionId = "FalconProPostSubaction".hashCode();

    public FalconProPostSubaction(Context c) {
        super(subactionId, R.drawable.twitter, c.getString(R.string.action_falcon_pro_post_name));
    }

    @Override
    public void execute(Context c, int position, Bus bus) {

        // No text extra is attached, so the target opens with an empty share; setPackage limits
        // resolution to one package, and startActivity throws ActivityNotFoundException if that
        // package is absent.
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setPackage("com.jv.materialfalcon");
        intent.setType("text/plain");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }

    @Override
    public String getLabel() {
        return label;
    }
}

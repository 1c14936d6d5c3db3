/*
 * View holder for a contact entry row, adding an image view and a name view to what
 * ContactViewHolder provides.
 */
package com.dalbenex.app.adapters.contacts;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalbenex.app.R;
import com.dalbenex.app.views.RoundedImageView;

/**
 * A contact or the add button: image shows a photo, initials or the add icon.
 */
public class ContactActionViewHolder extends ContactViewHolder {

    /**
     * Package-private so the generated injector can assign these fields.
     */
    @InjectView(R.id.action_image) RoundedImageView image;
    @InjectView(R.id.action_name) TextView name;

    public ContactActionViewHolder(View v) {
        super(v);

        ButterKnife.inject(this, v);
    }
}

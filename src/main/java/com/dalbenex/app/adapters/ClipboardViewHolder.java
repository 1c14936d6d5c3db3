/*
 * Holds the container, icon and label views of one clipboard action row for a RecyclerView
 * adapter. The lookups are done once by the generated injector instead of on every bind.
 */
package com.dalbenex.app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalbenex.app.R;
import com.dalbenex.app.views.RoundedImageView;

public class ClipboardViewHolder
    extends RecyclerView.ViewHolder
{
    /**
     * Package-private so the generated injector can set these fields.
     */
    @InjectView(R.id.container) RelativeLayout container;
    @InjectView(R.id.action_icon) RoundedImageView icon;
    @InjectView(R.id.action_name) TextView name;
    
    /**
     * Fields are filled in the constructor, so they are usable as soon as the holder exists.
     */
    public ClipboardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }
}

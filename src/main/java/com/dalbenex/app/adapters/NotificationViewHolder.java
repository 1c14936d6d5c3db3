/*
 * View holder for one notification row, keeping the icon, its container, the text label and two
 * badge views, all found by id once when the holder is created.
 */
package com.dalbenex.app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalbenex.app.R;

public class NotificationViewHolder
    extends RecyclerView.ViewHolder
{
    /**
     * Typed as plain View to match the injector, which fetches it without a cast; the same holds
     * for smallBadge.
     */
    @InjectView(R.id.notification_icon_container) View iconContainer;
    @InjectView(R.id.notification_badge_large) TextView largeBadge;
    @InjectView(R.id.notification_text) TextView name;
    @InjectView(R.id.notification_icon) ImageView icon;
    @InjectView(R.id.notification_badge_small) View smallBadge;
    
    /**
     * Injection runs in the constructor, so binding and layoutBadges can use every field once the
     * holder exists.
     */
    public NotificationViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }
}

/*
 * Holder for one action row in contact editing, keeping its rounded image, name text and
 * check-mark image, all found once when the holder is created.
 */
package com.dalbenex.app.adapters.contacts;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalbenex.app.R;
import com.dalbenex.app.views.RoundedImageView;

/**
 * Fields are package-private so the generated injector can assign them.
 */
public class EditContactActionHolder extends RecyclerView.ViewHolder {

  @InjectView(R.id.action_image) RoundedImageView image;
  @InjectView(R.id.action_name) TextView name;
  @InjectView(R.id.action_checkmark) ImageView checkmarkView;

  public EditContactActionHolder(View itemView) {
    super(itemView);
    // The fields are set before the constructor returns, so callbacks such as ActionImageCallback
    // can use holder.image.
    ButterKnife.inject(this, itemView);
  }
}

/*
 * Holder for one subaction item, keeping an icon text view and a title view that are found once
 * when the holder is built.
 */
package com.dalbenex.app.adapters.contacts;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalbenex.app.R;
import com.dalbenex.app.views.IconTextView;

/**
 * Fields are package-private so the generated injector can set them.
 */
public class ContactSubactionHolder extends RecyclerView.ViewHolder {

  @InjectView(R.id.action_image) IconTextView icon;
  @InjectView(R.id.action_name) TextView title;

  public ContactSubactionHolder(View itemView) {
    super(itemView);
    // Fills both fields before the constructor returns, so binding can use them at once.
    ButterKnife.inject(this, itemView);
  }
}

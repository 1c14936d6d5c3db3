/*
 * Row holder for a contact option, keeping the rounded icon and title views that the generated
 * injector fills during construction.
 */
package com.dalbenex.app.adapters.contacts;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalbenex.app.R;
import com.dalbenex.app.views.RoundedImageView;

/**
 * Fields are package-private so the generated injector in the same package can assign them.
 */
public class ContactOptionHolder extends RecyclerView.ViewHolder {

  @InjectView(R.id.icon_view) RoundedImageView icon;
  @InjectView(R.id.title_view) TextView title;

  public ContactOptionHolder(View itemView) {
    super(itemView);
    // Both fields are set here, so an adapter can use them right after creating the holder.
    ButterKnife.inject(this, itemView);
  }
}

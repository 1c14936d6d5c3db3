package com.dalbenex.app.adapters.contacts;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Plain view holder wrapping an item view.
 *
 */
public class ContactViewHolder extends RecyclerView.ViewHolder
{

	/**
	 * Adds nothing to the base holder and only wraps the given view.
	 */
	public ContactViewHolder(View itemView)
	{
		super(itemView);
	}

}

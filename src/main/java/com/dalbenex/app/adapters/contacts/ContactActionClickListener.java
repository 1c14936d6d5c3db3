package com.dalbenex.app.adapters.contacts;

import android.view.View;

/**
 * Captures the row position and holder at creation. A click forwards the holder's current adapter
 * position, not the captured one: a subactions row opened before the row moves it without a new
 * bind.
 */
final class ContactActionClickListener implements View.OnClickListener
{

	private final ContactActionsAdapter   adapter;
	private final int                      position;
	private final ContactActionViewHolder holder;

	private ContactActionClickListener(ContactActionsAdapter adapter, int position, ContactActionViewHolder holder)
	{
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	public static View.OnClickListener create(ContactActionsAdapter adapter, int position, ContactActionViewHolder holder)
	{
		return new ContactActionClickListener(adapter, position, holder);
	}

	public void onClick(View view)
	{
		adapter.onActionClicked(holder.getAdapterPosition(), holder, view);
	}

}

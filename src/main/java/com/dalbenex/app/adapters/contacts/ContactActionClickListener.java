package com.dalbenex.app.adapters.contacts;

import android.view.View;

/**
 * Captures the row position and holder at creation and forwards them with the click.
 */
final class ContactActionClickListener implements View.OnClickListener
{

	private final ContactActionsAdapter   adapter;
	private final int                      position;
	private final ContactActionsAdapter$ContactActionViewHolder holder;

	private ContactActionClickListener(ContactActionsAdapter adapter, int position, ContactActionsAdapter$ContactActionViewHolder holder)
	{
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	public static View.OnClickListener create(ContactActionsAdapter adapter, int position, ContactActionsAdapter$ContactActionViewHolder holder)
	{
		return new ContactActionClickListener(adapter, position, holder);
	}

	public void onClick(View view)
	{
		adapter.onActionClicked(position, holder, view);
	}

}

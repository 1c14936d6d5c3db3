/*
 * Forwards a click on a subaction row to ContactSubactionsAdapter.onSubactionClick, passing the
 * Action and position captured at creation.
 */
package com.dalbenex.app.adapters.contacts;

import android.view.View;

final class ContactSubactionClickListener implements View.OnClickListener
{

	private final ContactSubactionsAdapter   adapter;
	private final com.dalbenex.app.data.actions.contact.Action   option;
	private final int                        position;

	private ContactSubactionClickListener(ContactSubactionsAdapter adapter, com.dalbenex.app.data.actions.contact.Action option, int position)
	{
		this.adapter = adapter;
		this.option = option;
		this.position = position;
	}

	public static View.OnClickListener create(ContactSubactionsAdapter adapter, com.dalbenex.app.data.actions.contact.Action option, int position)
	{
		return new ContactSubactionClickListener(adapter, option, position);
	}

	public void onClick(View view)
	{
		// Argument order here is option first, then position, unlike the option listener; the
		// position is fixed at creation.
		adapter.onSubactionClick(option, position, view);
	}

}

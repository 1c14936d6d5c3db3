/*
 * Forwards a click on an option row to ContactOptionsAdapter.onOptionClick with the position and
 * Action captured at creation.
 */
package com.dalbenex.app.adapters.contacts;

import android.view.View;

final class ContactOptionClickListener implements View.OnClickListener
{

	private final ContactOptionsAdapter       adapter;
	private final int                         position;
	private final com.dalbenex.app.data.actions.contact.Action option;

	private ContactOptionClickListener(ContactOptionsAdapter adapter, int position, com.dalbenex.app.data.actions.contact.Action option)
	{
		this.adapter = adapter;
		this.position = position;
		this.option = option;
	}

	public static View.OnClickListener create(ContactOptionsAdapter adapter, int position, com.dalbenex.app.data.actions.contact.Action option)
	{
		return new ContactOptionClickListener(adapter, position, option);
	}

	public void onClick(View view)
	{
		// The position is fixed at creation and does not follow later row moves unless a new
		// listener is bound.
		adapter.onOptionClick(position, option, view);
	}

}

/*
 * Forwards a click on an action row to EditContactActionsAdapter.onItemClick with the position and
 * ContactAction captured at creation.
 */
package com.dalbenex.app.adapters.contacts;

import android.view.View;

final class EditContactActionClickListener implements View.OnClickListener
{

	private final EditContactActionsAdapter   adapter;
	private final int                         position;
	private final com.dalbenex.app.data.actions.contact.ContactAction action;

	private EditContactActionClickListener(EditContactActionsAdapter adapter, int position, com.dalbenex.app.data.actions.contact.ContactAction action)
	{
		this.adapter = adapter;
		this.position = position;
		this.action = action;
	}

	public static View.OnClickListener create(EditContactActionsAdapter adapter, int position, com.dalbenex.app.data.actions.contact.ContactAction action)
	{
		return new EditContactActionClickListener(adapter, position, action);
	}

	public void onClick(View view)
	{
		// Both values are fixed when the listener is made; rebinding the row to another item needs
		// a new listener for the click to report it.
		adapter.onItemClick(position, action, view);
	}

}

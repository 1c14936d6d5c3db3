/*
 * Named click listener for the contact list's add button. create returns it as a plain
 * View.OnClickListener, and every click passes the clicked view on.
 */
package com.dalbenex.app.adapters.contacts;

import android.view.View;

/**
 * Routes the add button's click to the adapter's onAddClicked.
 */
final class ContactAddClickListener implements View.OnClickListener
{

	private final ContactActionsAdapter adapter;

	private ContactAddClickListener(ContactActionsAdapter adapter)
	{
		this.adapter = adapter;
	}

	public static View.OnClickListener create(ContactActionsAdapter adapter)
	{
		return new ContactAddClickListener(adapter);
	}

	public void onClick(View view)
	{
		adapter.onAddClicked(view);
	}

}

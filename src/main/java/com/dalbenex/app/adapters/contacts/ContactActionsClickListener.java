package com.dalbenex.app.adapters.contacts;

import android.view.View;

/**
 * Routes the add button's click to the adapter's onAddClicked.
 */
final class ContactActionsClickListener implements View.OnClickListener
{

	private final ContactActionsAdapter adapter;

	private ContactActionsClickListener(ContactActionsAdapter adapter)
	{
		this.adapter = adapter;
	}

	public static View.OnClickListener create(ContactActionsAdapter adapter)
	{
		return new ContactActionsClickListener(adapter);
	}

	public void onClick(View view)
	{
		adapter.onAddClicked(view);
	}

}

package com.dalbenex.app.adapters.contacts;

/**
 * Adapts onSubactionsClosed to the ContactActionsCallback interface.
 */
final class ContactActionsRefresher implements ContactActionsCallback
{

	private final ContactActionsAdapter adapter;

	private ContactActionsRefresher(ContactActionsAdapter adapter)
	{
		this.adapter = adapter;
	}

	public static ContactActionsCallback create(ContactActionsAdapter adapter)
	{
		return new ContactActionsRefresher(adapter);
	}

	public void onCallback()
	{
		adapter.onSubactionsClosed();
	}

}

package com.dalbenex.app.adapters.contacts;

/**
 * Runs the adapter's onDelayedClose whenever executed and holds no other state.
 */
final class ContactActionsUpdater implements Runnable
{

	private final ContactActionsAdapter adapter;

	private ContactActionsUpdater(ContactActionsAdapter adapter)
	{
		this.adapter = adapter;
	}

	public static Runnable create(ContactActionsAdapter adapter)
	{
		return new ContactActionsUpdater(adapter);
	}

	public void run()
	{
		adapter.onDelayedClose();
	}

}

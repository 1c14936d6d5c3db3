/*
 * Lets the adapter schedule its add-animation timeout as a Runnable. create returns the interface
 * type, so callers never see this class.
 */
package com.dalbenex.app.adapters.contacts;

/**
 * Runs the adapter's onAddAnimationTimeout whenever executed and holds no other state.
 */
final class AddAnimationTimeout implements Runnable
{

	private final ContactActionsAdapter adapter;

	private AddAnimationTimeout(ContactActionsAdapter adapter)
	{
		this.adapter = adapter;
	}

	public static Runnable create(ContactActionsAdapter adapter)
	{
		return new AddAnimationTimeout(adapter);
	}

	public void run()
	{
		adapter.onAddAnimationTimeout();
	}

}

/*
 * Callback object that ContactActionsAdapter can hold as its pending animation. When the item
 * animator reaches the end of an add animation, it calls back into onAddAnimationEnd.
 */
package com.dalbenex.app.adapters.contacts;

/**
 * Adapts onAddAnimationEnd to the ContactActionsCallback interface.
 */
final class AddAnimationEndCallback implements ContactActionsCallback
{

	private final ContactActionsAdapter adapter;

	private AddAnimationEndCallback(ContactActionsAdapter adapter)
	{
		this.adapter = adapter;
	}

	public static ContactActionsCallback create(ContactActionsAdapter adapter)
	{
		return new AddAnimationEndCallback(adapter);
	}

	public void onCallback()
	{
		adapter.onAddAnimationEnd();
	}

}

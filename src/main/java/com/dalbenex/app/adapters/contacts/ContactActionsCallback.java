package com.dalbenex.app.adapters.contacts;

/**
 * Single-method hook, implemented here by ContactActionsRefresher.
 */
interface ContactActionsCallback
{

	public void onCallback();

}

package com.dalbenex.app.adapters.contacts;

/**
 * Single-method hook, implemented here by AddAnimationEndCallback.
 */
interface ContactActionsCallback
{

	public void onCallback();

}

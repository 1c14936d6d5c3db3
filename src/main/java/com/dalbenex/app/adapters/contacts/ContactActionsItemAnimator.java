/*
 * Default RecyclerView item animator that also tells ContactActionsAdapter when an add animation
 * finishes. It reads the adapter's pendingAnimation field at that moment rather than keeping its
 * own copy.
 */
package com.dalbenex.app.adapters.contacts;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

class ContactActionsItemAnimator extends DefaultItemAnimator
{

	final ContactActionsAdapter adapter;


	ContactActionsItemAnimator(ContactActionsAdapter adapter)
	{
		this.adapter = adapter;
	}

	/**
	 * Does nothing while pendingAnimation is null, so the callback runs only if one was set.
	 */
	@Override
	public void onAddFinished(RecyclerView.ViewHolder holder)
	{
		// Notify the adapter's pending callback, if there is one
		if(adapter.pendingAnimation != null)
			adapter.pendingAnimation.onCallback();
	}

}

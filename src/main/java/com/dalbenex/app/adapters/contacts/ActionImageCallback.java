/*
 * Picasso load callback tied to one edit-contact row holder. Picasso calls it on success or
 * failure, so a finished image load can update that row's image view.
 */
package com.dalbenex.app.adapters.contacts;

class ActionImageCallback implements com.squareup.picasso.Callback
{

	final EditContactActionsAdapter      adapter;
	final EditContactActionHolder   holder;


	ActionImageCallback(EditContactActionsAdapter adapter, EditContactActionHolder holder)
	{
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onError()
	{
	}

	@Override
	public void onSuccess()
	{
		// Clears the holder's image text. onError() has an empty body.
		holder.image.setText(null);
	}

}

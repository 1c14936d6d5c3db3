package com.dalbenex.app.adapters.contacts;

class ActionImageTarget implements com.c.b.m
{

	final EditContactActionsAdapter      adapter;
	final EditContactActionsAdapter.ViewHolder   holder;


	ActionImageTarget(EditContactActionsAdapter adapter, EditContactActionsAdapter.ViewHolder holder)
	{
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void b()
	{
	}

	@Override
	public void a()
	{
		// Clears the holder's image text. b() has an empty body.
		holder.image.setText(null);
	}

}

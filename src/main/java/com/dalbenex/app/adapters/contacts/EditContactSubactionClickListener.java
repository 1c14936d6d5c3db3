/*
 * Forwards a click on a subaction row to EditContactSubactionsAdapter.onItemClicked with the row's
 * InteractionHolder and the position captured at bind time.
 */
package com.dalbenex.app.adapters.contacts;

import android.view.View;

final class EditContactSubactionClickListener implements View.OnClickListener
{

	private final EditContactSubactionsAdapter   adapter;
	private final EditContactSubactionsAdapter.InteractionHolder holder;
	private final int               position;

	private EditContactSubactionClickListener(EditContactSubactionsAdapter adapter, EditContactSubactionsAdapter.InteractionHolder holder, int position)
	{
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	public static View.OnClickListener create(EditContactSubactionsAdapter adapter, EditContactSubactionsAdapter.InteractionHolder holder, int position)
	{
		return new EditContactSubactionClickListener(adapter, holder, position);
	}

	public void onClick(View view)
	{
		// onItemClicked toggles the holder's icon checked state and adds or removes the item at
		// the captured position in the selected set.
		adapter.onItemClicked(holder, position, view);
	}

}

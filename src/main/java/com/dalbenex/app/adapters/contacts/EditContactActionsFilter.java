/*
 * Filters the adapter's originalItems by case-insensitive substring match on item names in
 * performFiltering, which Filter runs off the main thread; publishResults then swaps the resulting
 * list into visibleItems and refreshes the view.
 */
package com.dalbenex.app.adapters.contacts;

import android.text.TextUtils;
import android.widget.Filter;

import com.dalbenex.app.data.actions.BaseAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class EditContactActionsFilter extends Filter
{

	final EditContactActionsAdapter adapter;

	EditContactActionsFilter(EditContactActionsAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	protected void publishResults(CharSequence constraint, Filter.FilterResults results)
	{
		adapter.visibleItems = (List) results.values;
		adapter.notifyDataSetChanged();
	}

	@Override
	protected FilterResults performFiltering(CharSequence constraint)
	{
		// Filter items
		FilterResults results = new FilterResults();
		if(TextUtils.isEmpty(constraint))
		{
			results.count = adapter.originalItems.size();
			// An empty or null constraint returns originalItems itself, not a copy, so
			// visibleItems then shares that list.
			results.values = adapter.originalItems;
		}
		else
		{
			// Filter the list of items
			constraint = constraint.toString().toLowerCase();
			List<BaseAction> filteredList = new ArrayList<BaseAction>();
			for(BaseAction item : (List<BaseAction>) adapter.originalItems)
			{
				// Null names never match; e.g. "Mail" becomes "mail" and matches "Send email".
				if(item.getName() != null && item.getName().toLowerCase(Locale.getDefault()).contains(constraint))
					filteredList.add(item);
			}

			results.count = filteredList.size();
			results.values = filteredList;
		}
		return results;
	}
}

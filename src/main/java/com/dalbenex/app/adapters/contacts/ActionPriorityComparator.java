/*
 * Sorts Subaction objects by rank, higher first, through one shared stateless instance that
 * delegates to EditContactSubactionsAdapter.compareByPriority.
 */
package com.dalbenex.app.adapters.contacts;

import com.dalbenex.app.data.actions.Subaction;

import java.util.Comparator;

final class ActionPriorityComparator implements Comparator
{

	private static final ActionPriorityComparator instance = new ActionPriorityComparator();


	private ActionPriorityComparator()
	{
	}

	public static Comparator getInstance()
	{
		return instance;
	}

	public int compare(Object lhs, Object rhs)
	{
		// Non-Subaction elements throw ClassCastException here.
		return EditContactSubactionsAdapter.compareByPriority((Subaction) lhs, (Subaction) rhs);
	}

}

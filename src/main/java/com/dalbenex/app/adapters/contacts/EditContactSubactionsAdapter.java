package com.dalbenex.app.adapters.contacts;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.Subaction;
import com.dalbenex.app.data.actions.contact.Action;
import com.dalbenex.app.data.actions.contact.SubactionItem;
import com.dalbenex.app.data.actions.contact.subaction.CallActionType;
import com.dalbenex.app.data.actions.contact.subaction.EmailActionType;
import com.dalbenex.app.data.actions.contact.subaction.SmsActionType;
import com.dalbenex.app.data.actions.contact.subaction.WhatsAppActionType;
import com.dalbenex.app.data.actions.contact.subaction.skype.SkypeActionGroup;
import com.dalbenex.app.data.actions.contact.subaction.skype.SkypeAudioActionType;
import com.dalbenex.app.data.actions.contact.subaction.skype.SkypeVideoActionType;
import com.dalbenex.app.data.actions.contact.subaction.skype.SkypeChatActionType;
import com.dalbenex.app.data.actions.contact.subaction.viber.ViberActionGroup;
import com.dalbenex.app.data.actions.contact.subaction.viber.ViberCallActionType;
import com.dalbenex.app.data.actions.contact.subaction.viber.ViberChatActionType;
import com.dalbenex.app.utils.ItemsProvider;
import com.dalbenex.app.utils.SubactionFactory;
import com.dalbenex.app.views.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adapter to display contact interactions.
 *
 * @see InteractionHolder
 */
public class EditContactSubactionsAdapter extends RecyclerView.Adapter<EditContactSubactionsAdapter.InteractionHolder> implements ItemsProvider
{

	/**
	 * Holds the SubactionItem objects the user has checked. Binding, clicks and getItems all read
	 * from it.
	 */
	private Set             selected;
	private List            items;
	private LayoutInflater  inflater;
	private Context         context;
	private SubactionFactory actionLookup;

	public EditContactSubactionsAdapter(Context context, List items, Set selected, SubactionFactory actionLookup)
	{
		this.context = context;
		this.items = items;
		this.selected = selected;
		this.actionLookup = actionLookup;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public InteractionHolder onCreateViewHolder(ViewGroup root, int type)
	{
		// attachToRoot is false because RecyclerView adds the row itself. root is passed only so
		// the row's layout params resolve.
		View rootView = inflater.inflate(R.layout.edit_contact_subaction_item, root, false);
		return new InteractionHolder(rootView);
	}

	@Override
	public void onBindViewHolder(InteractionHolder holder, int position)
	{
		// Load interaction view data
		SubactionItem item = (SubactionItem) items.get(position);

		// Style item: gray out the part starting at the opening parenthesis
		String subactionLabel = item.key;
		Spannable span = new SpannableString(subactionLabel);
		span.setSpan(new ForegroundColorSpan(Color.GRAY), subactionLabel.indexOf('('), subactionLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.interactionTitle.setText(span);
		holder.interactionIcon.setImageResource(getIconRes(item.id));

		// Listen for clicks
		holder.itemView.setOnClickListener(EditContactSubactionClickListener.create(this, holder, position));

		// Set current state
		holder.interactionIcon.setChecked(this.selected.contains(item));
	}

	/**
	 * Flips the icon first, then reads it back, so the selected set always matches what the icon
	 * shows. position is the one captured when the row was bound.
	 */
	final void onItemClicked(InteractionHolder holder, int position, View rootView)
	{
		boolean preSelected = holder.interactionIcon.isChecked();
		holder.interactionIcon.setChecked(!preSelected);
		SubactionItem item = (SubactionItem) items.get(position);
		if(holder.interactionIcon.isChecked())
			selected.add(item);
		else
			selected.remove(item);
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

	/**
	 * Returns a list of actions found in selected subactions.
	 */
	@Override
	public List getItems()
	{
		// Collect the ids of the actions the selected subactions belong to
		Set actionIds = new HashSet();
		// Several selected subactions can share one action id, and the set keeps one entry per id.
		for(Object o : selected)
		{
			SubactionItem si = (SubactionItem) o;
			actionIds.add(si.id);
		}

		// Obtain actions
		List actions = new ArrayList();
		List skypeActions = new ArrayList();
		List viberActions = new ArrayList();
		for(Object o : actionIds)
		{
			Integer actionId = (Integer) o;

			// Obtain action by id
			Subaction subaction = actionLookup.createSubaction(context, actionId);
			// Ids for which the factory returns null are left out of the result.
			if(subaction != null)
			{
				// Add only selected subactions
				Action action = (Action) subaction;
				// The action gets a fresh list holding only the selected subactions with its id,
				// so unselected ones never reach the caller.
				action.values = new ArrayList<>();
				for(Object o2 : selected)
				{
					SubactionItem si = (SubactionItem) o2;
					if(si.id == actionId)
						action.values.add(si.value);
				}

				// If it is Skype action, collect it to a separate list
				if(actionId == SkypeChatActionType.TYPE || actionId == SkypeAudioActionType.TYPE || actionId == SkypeVideoActionType.TYPE)
				{
					skypeActions.add(action);
				}
				// If it is Viber action, collect it to a separate list
				else if(actionId == ViberCallActionType.TYPE || actionId == ViberChatActionType.TYPE)
				{
					viberActions.add(action);
				}
				else
				{
					actions.add(action);
				}
			}
		}

		// If there are a skype actions, create action group
		if(!skypeActions.isEmpty())
		{
			// Create a group and add it to the actions
			actions.add(new SkypeActionGroup(context, skypeActions));
		}

		// If there are a Viber actions, create action group
		if(!viberActions.isEmpty())
		{
			// Create a group and add it to the actions
			actions.add(new ViberActionGroup(context, viberActions));
		}

		// Sort actions
		Collections.sort(actions, ActionPriorityComparator.getInstance());
		// Collections.sort is stable, so equal ranks keep insertion order: plain actions, then the
		// Skype group, then the Viber group. An empty selection yields an empty list.
		return actions;
	}

	/**
	 * Compare actions by rank, higher rank first.
	 */
	static int compareByPriority(Subaction first, Subaction second)
	{
		// Higher rank sorts first, so ranks 5 and 2 give -1 and 5 comes before 2. Comparing rather
		// than subtracting avoids overflow at extreme ranks.
		if(first.rank > second.rank)
			return -1;
		else if(first.rank < second.rank)
			return 1;
		else
			return 0;
	}

	public int getIconRes(int actionId)
	{
		// -1 is returned for any id that matches no branch.
		int iconRes = -1;

		if(actionId == CallActionType.TYPE)
			iconRes = R.drawable.call;
		else if(actionId == SmsActionType.TYPE)
			iconRes = R.drawable.sms;
		else if(actionId == EmailActionType.TYPE)
			iconRes = R.drawable.email;
		else if(actionId == SkypeChatActionType.TYPE || actionId == SkypeAudioActionType.TYPE || actionId == SkypeVideoActionType.TYPE)
			iconRes = R.drawable.skype;
		else if(actionId == ViberCallActionType.TYPE || actionId == ViberChatActionType.TYPE)
			iconRes = R.drawable.viber;
		else if(actionId == WhatsAppActionType.TYPE)
			iconRes = R.drawable.whatsapp;
		return iconRes;
	}

	/**
	 * View holder for a single interaction item.
	 */
	public static class InteractionHolder extends RecyclerView.ViewHolder
	{

		// Title of the interaction item
		@InjectView(R.id.interaction_text)
		TextView interactionTitle;

		// Icon of the interaction item, also shows the checked state
		@InjectView(R.id.interaction_icon)
		RoundedImageView interactionIcon;


		public InteractionHolder(View rootView)
		{
			super(rootView);

			// Binds the @InjectView fields, so rootView must contain both ids and the fields must
			// not be private.
			ButterKnife.inject(this, rootView);
		}

	}

}

/*
 * Lists actions in the editor and tracks the user's picks in a map passed in by the caller, shown
 * in a counter TextView as "n/8". bindHolder draws each action, takes its checked state from the
 * map, and sets a click listener. onItemClicked toggles actions outside group 1 in the map
 * directly, capped at 8. Group 1 actions post ShowSubactionsEvent instead, and toggleAction later
 * puts or removes an action and refreshes every cell. getSelectedActions copies the map's values
 * out.
 */
package com.dalbenex.app.adapters.actions;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.data.actions.special.CleanMemoryAction;
import com.dalbenex.app.events.ShowSubactionsEvent;
import com.dalbenex.app.icons.ButtonBackgrounds;
import com.dalbenex.app.icons.CircleProgressDrawable;
import com.dalbenex.app.utils.DensityUtils;
import com.dalbenex.app.utils.SettingsHandler;
import com.dalbenex.app.utils.ToastPresenter;
import com.dalbenex.app.views.MemoryUtils;
import com.dalbenex.app.views.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EditActionsAdapter extends RecyclerView.Adapter {

	private final Context context;
	private final List actions;
	/**
	 * For an equal key, the value is the last instance put, so getSubActions reads that instance's
	 * subactions rather than the key's.
	 */
	private final Map selectedActions;
	private final TextView counterText;
	private final Bus bus;
	private final LayoutInflater inflater;
	private final ToastPresenter toaster;
	private final int category;
	private final SettingsHandler settings;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return createHolder(viewGroup, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		bindHolder((ItemViewHolder) viewHolder, position);
	}

	public EditActionsAdapter(Context context, List actions, Map selectedActions, Bus bus, int category, final TextView counterText,
                              final SettingsHandler settings, ToastPresenter toaster) {
		this.context = context;
		this.actions = actions;
		this.selectedActions = selectedActions;
		this.bus = bus;
		this.category = category;
		this.settings = settings;
		this.toaster = toaster;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.counterText = counterText;
		// The initial count is written at once, so the counter is correct before any click.
		updateCounter();
	}

	public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
		View root = inflater.inflate(R.layout.edit_action_item, parent, false);
		return new ItemViewHolder(root);
	}

	public void bindHolder(final ItemViewHolder holder, int position) {
		final BaseAction action = (BaseAction) actions.get(position);
        holder.name.setText(action.getName());
		// Reused holders are reset here: the check follows the map, and the bitmap and text are
		// cleared, so no state from another action carries over.
		boolean isActionPresentInUserSelectedActions = selectedActions.containsKey(action);
		holder.avatar.setChecked(isActionPresentInUserSelectedActions);
        holder.avatar.setImageBitmap(null);
		holder.avatar.setSelected(true);
		holder.avatar.setText(null);

		if (action instanceof CleanMemoryAction) {
			// The same available/total memory icon as the main grid, built anew on each bind and
			// not kept.
			CircleProgressDrawable iconDrawable = new CircleProgressDrawable(context);
			float progress = ((float) MemoryUtils.getAvailableMemoryMb(context)) / ((float) MemoryUtils.getTotalMemoryMb(context));
			iconDrawable.setProgress(progress);
			holder.avatar.setImageDrawable(iconDrawable);
			int padding = (int) DensityUtils.dpToPx(context, 10);
			holder.avatar.setPadding(padding, padding, padding, padding);
		} else {
			holder.avatar.setImageResource(action.getIconResource(settings));
		}
		ButtonBackgrounds.applyButtonBackground(context, holder.avatar, settings);

		holder.itemView.setOnClickListener(EditActionsItemClickListener.create(this, action, holder));
	}

	final void onItemClicked(BaseAction action, ItemViewHolder holder, View view) {
		if (action.group == 1) {
			// For group 1 the limit only blocks new picks. An already selected action can still
			// open its subactions when 8 are chosen.
			if (selectedActions.size() >= 8 && !selectedActions.containsKey(action)) {
				toaster.show(context, context.getString(R.string.max_items_limit), null);
			} else {
				// getSubActions returns null while the action is not yet in the map.
				bus.post(new ShowSubactionsEvent(action, getSubActions(action), category));
			}
		} else {
            if (!selectedActions.containsKey(action)) {
                if (selectedActions.size() < 8) {
                    selectedActions.put(action, action);
                    holder.avatar.setChecked(true);
                    updateCounter();
                } else {
                    toaster.show(context, context.getString(R.string.max_items_limit), null);
                }
            } else {
				selectedActions.remove(action);
				holder.avatar.setChecked(false);
                updateCounter();
            }
		}
	}

	/**
	 * A group 1 action with an empty subaction list is removed. Any other action is put, replacing
	 * an equal entry, with no check against the limit of 8.
	 */
	public void toggleAction(BaseAction action) {
		if (action.group == 1 && action.subactions.isEmpty()) {
			selectedActions.remove(action);
		} else {
			selectedActions.put(action, action);
		}
        updateCounter();
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return actions.size();
	}

	/**
	 * Returns a new list, so later map changes do not show in it. Its order follows the map's
	 * iteration.
	 */
	public List getSelectedActions() {
		return new ArrayList<>(selectedActions.values());
	}

	public List getSubActions(BaseAction pluginAction) {
		if (selectedActions.containsKey(pluginAction)) {
			return ((BaseAction) selectedActions.get(pluginAction)).subactions;
		}
		return null;
	}

	private void updateCounter() {
        // Example: 3 selected actions show "3/8".
        counterText.setText(selectedActions.size() + "/8");
    }

	public static class ItemViewHolder extends RecyclerView.ViewHolder {
	    @InjectView(R.id.action_icon) RoundedImageView avatar;
	    @InjectView(R.id.action_name) TextView name;

	    public ItemViewHolder(View view) {
	        super(view);
	        ButterKnife.inject(this, view);
	    }
	}
}

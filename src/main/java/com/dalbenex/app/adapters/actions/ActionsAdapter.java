/*
 * Shows one category's actions as RecyclerView cells, followed by an Add cell, with at most 8
 * cells in all. bindHolder fills each cell and wires its icon to onActionClicked,
 * onCleanMemoryClicked or onAddClicked, which run actions, post bus events and send analytics. The
 * actions list is shared mutable state. updateActions, reached through an ActionsSetEvent for the
 * same category, merges a new list into it, while onItemMove and onItemRemove change it during
 * reordering inherited from ReorderAdapter. After a removal, refreshItemsFrom re-notifies the
 * cells that start each later grid row and then removes the slot.
 */
package com.dalbenex.app.adapters.actions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.adapters.ReorderAdapter;
import com.dalbenex.app.data.CategoryGroup;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.data.actions.Subaction;
import com.dalbenex.app.data.actions.special.CleanMemoryAction;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.dalbenex.app.events.ActionSelectedEvent;
import com.dalbenex.app.events.ActionsSetEvent;
import com.dalbenex.app.events.ActionsUpdatedEvent;
import com.dalbenex.app.events.ShowEditActionsEvent;
import com.dalbenex.app.icons.ButtonBackgrounds;
import com.dalbenex.app.icons.CircleProgressDrawable;
import com.dalbenex.app.utils.DensityUtils;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.PackageUtils;
import com.dalbenex.app.utils.SettingsHandler;
import com.dalbenex.app.utils.ToastPresenter;
import com.dalbenex.app.views.ActionView;
import com.dalbenex.app.views.MemoryUtils;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ActionsAdapter extends ReorderAdapter {

	protected final Bus bus;
	protected final Context context;
	protected final AnalyticsTracker gaTracker;
	protected final SettingsHandler settings;
	/**
	 * Half of this spacing becomes the top margin of icons in the first grid row.
	 */
	protected final int itemSpacing;
	/**
	 * Fixed pixel height set on every inflated cell, and also passed on in ShowEditActionsEvent.
	 */
	protected final int itemHeight;

	/**
	 * Raw list held by reference, not copied: getItems, onAddClicked and ActionsUpdatedEvent all
	 * hand out this same list, and it is changed in place.
	 */
	protected List actions;
	/**
	 * Category id used to filter ActionsSetEvent and to label posted events and analytics.
	 */
	private final int category;
	private CircleProgressDrawable iconDrawable;

	private final LayoutInflater inflater;

	private final ToastPresenter toaster;


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((ViewHolder) holder, position);
	}

	public ActionsAdapter(Context context, Bus bus, AnalyticsTracker gaTracker,
                          SettingsHandler settings, ToastPresenter toaster, List actions, int category, int itemHeight, int itemSpacing) {
		super(bus);
		this.context = context;
		this.bus = bus;
		this.gaTracker = gaTracker;
		this.settings = settings;
		this.toaster = toaster;
		this.actions = actions;
		this.category = category;
		this.itemSpacing = itemSpacing;
		this.itemHeight = itemHeight;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With stable ids, RecyclerView matches cells across notifyDataSetChanged by getItemId, so
        // an action keeps its cell as it moves.
        setHasStableIds(true);
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
        // Turns off clipping on the RecyclerView itself, so its cells are not cut at their bounds
        // when they draw.
        recyclerView.setClipChildren(false);
	}

	/**
	 * The viewType is ignored because all cells, including Add, share one layout. The layout's own
	 * height is overridden with itemHeight. The ActionView container receives the bus once per
	 * holder, not on each bind.
	 */
	public ViewHolder createHolder(ViewGroup parent, int viewType) {
		View root = inflater.inflate(R.layout.action_item, parent, false);
		ViewGroup.LayoutParams params = root.getLayoutParams();
		params.height = itemHeight;
		root.setLayoutParams(params);
		ViewHolder vh = new ActionsAdapter.ViewHolder(root);
		vh.container.setBus(bus);
		return vh;
	}

	/**
	 * Holders are reused, so the action, the tag, the cell's click listener, the icon's padding and
	 * the shadow are reset first. Otherwise a former Add cell would keep its "Add" tag and open the
	 * editor on a tap beside the icon. While dragging, visibility is left as it is.
	 */
	public void bindHolder(final ViewHolder holder, final int position) {
		if(!frozen){
			holder.itemView.setVisibility(View.VISIBLE);
		}
		holder.container.setAction(null);
		holder.itemView.setTag(null);
		holder.itemView.setOnClickListener(null);
		holder.itemView.setClickable(false);
		int iconPadding = (int) DensityUtils.dpToPx(context, 8);
		holder.icon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
		holder.shadowView.setVisibility(View.VISIBLE);

        // Example: with 4 columns, positions 0 to 3 get itemSpacing / 2 as top margin and later
        // ones get 0. Without a GridLayoutManager, spanCount is -1 and every cell gets the half
        // spacing.
        int spanCount;
        if(recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
        } else {
            spanCount = -1;
        }

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.iconContainer.getLayoutParams();
		if(position < spanCount || spanCount == -1) {
            params.topMargin = itemSpacing / 2;
        } else {
            params.topMargin = 0;
        }
        holder.iconContainer.setLayoutParams(params);

		if (position < actions.size()) {
			final BaseAction action = (BaseAction) actions.get(position);
			String actionName = action.getName();
			// An action with exactly one subaction is labelled with that subaction. This matches
			// onActionClicked, which runs that subaction directly for group 1.
			if (action.subactions != null && action.subactions.size() == 1) {
				actionName = ((Subaction) action.subactions.get(0)).getLabel();
			}
			holder.container.setAction(action);
			holder.name.setText(actionName);
			holder.icon.setImageResource(action.getIconResource(settings));
			holder.icon.setSelected(action.isOn());
			holder.icon.setAlpha(1.0f);

            ButtonBackgrounds.applyButtonBackground(context, holder.icon, settings);

			holder.icon.setSelected(action.isOn());

			// The icon shows the available/total memory ratio, e.g. 512 / 2048 MB = 0.25. The
			// field keeps only the most recently bound drawable, and onCleanMemoryClicked uses that one.
			if (action instanceof CleanMemoryAction) {
				iconDrawable = new CircleProgressDrawable(context);
				float progress = ((float) MemoryUtils.getAvailableMemoryMb(context)) / ((float) MemoryUtils.getTotalMemoryMb(context));
				iconDrawable.setProgress(progress);
				holder.icon.setImageDrawable(iconDrawable);
				int padding = (int) DensityUtils.dpToPx(context, 10);
				holder.icon.setPadding(padding, padding, padding, padding);
				holder.icon.setOnClickListener(this::onCleanMemoryClicked);
			} else {
				holder.icon.setOnClickListener(ActionClickListener.create(this, action, holder, position));
			}
        } else if (position == actions.size()) { // Add button
			holder.itemView.setTag("Add");
			holder.icon.setBackgroundResource(R.drawable.btn_add_action);
			holder.icon.setImageResource(R.drawable.ic_add);
			holder.icon.setAlpha(0.25f);
			holder.shadowView.setVisibility(View.INVISIBLE);
			holder.icon.setOnClickListener(this::onAddClicked);
			holder.itemView.setOnClickListener(this::onAddClicked);
		} else {
			// Positions past the Add cell keep the reset state set above.
			Timber.d("View does not exist.");
		}

	}

	void onCleanMemoryClicked(View view) {
		MemoryUtils.cleanMemory(context, iconDrawable, toaster);
	}

    /**
     * Unavailable actions only report the missing app. Group 0 and group 2 execute directly. Group
     * 1 runs its single subaction directly, or otherwise posts ActionSelectedEvent. Other
     * exceptions are logged and swallowed, and analytics are sent even if execution threw.
     */
    final void onActionClicked(final BaseAction action, final ViewHolder holder, int position, View view) {
		if (!action.isAvailable(context)) {
			PackageUtils.openStoreListing(context, action.packageName);
			// Completion is posted although nothing ran, and no analytics are sent in this branch.
			bus.post(new ActionCompletedEvent());
		} else {
			String eventText = "Click on " + action.getName() + " action";
			if (action.group == 0) {
				try {
					action.execute(context, bus);
				} catch (Exception e) {
					// An ActivityNotFoundException means the target app could not be launched, so
					// its store listing opens instead.
					if (e instanceof ActivityNotFoundException) {
						PackageUtils.openStoreListing(context, action.packageName);
					}
					Timber.e(e, "Exception when perfoming action");
				}
			} else if (action.group == 2) {
				try {
					action.execute(context, bus);
				} catch (Exception e) {
					if (e instanceof ActivityNotFoundException) {
						PackageUtils.openStoreListing(context, action.packageName);
					}
					Timber.e(e, "Exception when perfoming action");
				}
				// isOn is read after execute, so the icon shows any state change that execute
				// made.
				holder.icon.setSelected(action.isOn());
			} else if (action.group == 1) {
				if (action.subactions != null && action.subactions.size() == 1) {
					Subaction subaction = (Subaction) action.subactions.get(0);
					eventText = "Click on " + subaction.getLabel() + " subaction in " + action.getName() + " action";
					// Completion is posted before the subaction runs, so it is posted even if the
					// subaction throws.
					bus.post(new ActionCompletedEvent());
					try {
						subaction.execute(context, 0, bus);
					} catch (Exception e) {
						if (e instanceof ActivityNotFoundException) {
							PackageUtils.openStoreListing(context, action.packageName);
						}
						Timber.e(e, "Exception when perfoming subaction");
					}
				} else {
					// Reached when the subaction list is null, empty or has more than one entry.
					bus.post(new ActionSelectedEvent(action, false, category));
				}
			}
			// Groups other than 0, 1 and 2 run nothing but still reach this event. For position 2
			// the params carry "2" and the category's string, and the text names the subaction
			// when one ran directly.
			Map<String, String> params = new HashMap<>();
			params.put("position", String.valueOf(position));
			params.put("category", context.getString(CategoryGroup.getCategoryStringRes(category)));
			gaTracker.sendEventWithParams("MainWidget", eventText, params);
		}
	}

	/**
	 * Hands over the live actions list itself, not a copy.
	 */
	void onAddClicked(View view) {
		bus.post(new ShowEditActionsEvent(category, actions, itemHeight));
	}

	@Override
	public int getItemCount() {
		// Example: 3 actions give 4 cells with Add, 7 give 8, and 8 or more give 8 with no Add
		// cell.
		return Math.min(actions.size() + 1, 8); // add button
	}

	@Override
	public long getItemId(int position) {
		if (position >= 0 && position < getItemCount()) {
			if (position == actions.size()) { // add button
				// The Add cell always reports this fixed id, while each action reports its own id.
				return 1234;
			}
			return getAction(position).id;
		}
		return RecyclerView.NO_ID;
	}

	@Override
	public void onItemMove(int fromPosition, int toPosition) {
		// Only the list changes here. No notify call is made in this method.
		Collections.swap(actions, fromPosition, toPosition);
	}

	protected void updateActions(List newActions) {
		// A list with more than 8 entries is dropped whole, leaving the current actions untouched.
		if(newActions.size() > 8) {
			Timber.d("To many actions are being added!");
		} else {
			for (BaseAction newAction : (List<BaseAction>)newActions){
				addOrUpdateAction(newAction);
			}

			// Stale actions are found with contains, which compares by equals, whereas
			// addOrUpdateAction matches by getId.
			Iterator<BaseAction> iterator = actions.iterator();
			while (iterator.hasNext()) {
				BaseAction baseAction = iterator.next();
				if (!newActions.contains(baseAction)) {
					// The index is read before removal so that refreshItemsFrom gets the slot that
					// was vacated.
					int removedActionIndex = actions.indexOf(baseAction);
					// Removing through the iterator avoids the ConcurrentModificationException
					// that actions.remove would raise during this loop.
					iterator.remove();
					refreshItemsFrom(removedActionIndex);
				}
			}
			// Keys look like "action 0" and "<name> subaction 0". Each action's subaction labels
			// are listed under its name.
			Map<String, String> params = new HashMap<>();
			params.put("category", context.getString(CategoryGroup.getCategoryStringRes(category)));
			int i = 0;
			for (BaseAction plugin : (List<BaseAction>)actions) {
				params.put("action " + i, plugin.getName());
				if (plugin.subactions != null) {
					int j = 0;
					for (Subaction subaction : (List<Subaction>)plugin.subactions) {
						params.put(plugin.getName() + " subaction " + j, subaction.getLabel());
						j++;
					}
				}
				i++;
			}
			gaTracker.sendEventWithParams("MainWidget", "Actions updated", params);
			// This final full refresh rebinds every cell after the per-item notifications above.
			notifyDataSetChanged();
		}
	}

	/**
	 * Matches by getId and puts the new action in the old one's place: a default item is the
	 * registry's own action, whose subactions the edit panel offers. When the list reaches 8, the
	 * new action takes the Add cell's position and the count stays 8.
	 */
	private void addOrUpdateAction(BaseAction newAction) {
		int i = 0;
		for (BaseAction actionPlugin : (List<BaseAction>)actions) {
			if(newAction.getId() == actionPlugin.getId()){
				actions.set(i, newAction);
				notifyItemChanged(i);
				Timber.d("Existing action update " + newAction.getName());
				return;
			}
			i++;
		}

		actions.add(newAction);
		if (actions.size() != 8) {
			notifyItemInserted(actions.size() - 1);
		} else {
			notifyItemChanged(actions.size() - 1);
		}

	}

	protected BaseAction getAction(int position) {
		return (BaseAction) actions.get(position);
	}

	@Override
	public void onItemRemove(int position) {
		if (position < actions.size() && position >= 0) {
			actions.remove(position);
			// With 8 actions, removing position 7 leaves 7 actions and still 8 cells, the last now
			// being the Add cell. That cell is therefore changed rather than removed.
			if(position==7){
				notifyItemChanged(position);
			} else {
				refreshItemsFrom(position);
			}
			// Listeners receive the same live list after every valid removal.
			bus.post(new ActionsUpdatedEvent(actions, category));
		} else {
			Timber.w("Invalid action position " + position + " actions size " + actions.size());
		}
	}

	@Override
	public List getItems() {
		return actions;
	}


	@com.squareup.otto.Subscribe
	public void onEvent(ActionsSetEvent event) {
		// Events for other categories are ignored, so several adapters can share one bus.
		if (event.category == category) {
			updateActions(event.actions);
		}
	}

	/**
	 * Example: with 4 columns, a removal at 2 calls getRowIndicesAfter(3), which notifies 4 and 8
	 * when getItemCount() is 8, then removes 2. Position 0 forces a full refresh instead.
	 */
	private void refreshItemsFrom(int startingPosition) {
		if(startingPosition == 0) {
			notifyDataSetChanged();
		} else {
			for (Integer rowIndex : (List<Integer>) getRowIndicesAfter(startingPosition + 1)) {
				Timber.d("Item changed " + rowIndex);
				notifyItemChanged(rowIndex);
			}
			notifyItemRemoved(startingPosition);
		}
	}

	/**
	 * Returns the row-start positions from startingPosition up to getItemCount() inclusive, skipping
	 * row 0. Example: 4 columns, start 3, getItemCount() = 8 give [4, 8]. Without a
	 * GridLayoutManager, the list is empty.
	 */
	private List getRowIndicesAfter(int startingPosition) {
		int columns = getSpanCount();
		List indexes = new ArrayList<>();
		if(columns != -1) {
			for (int i = startingPosition; i <= getItemCount(); i++) {
				if (i % columns == 0 && (i / columns != 0)) {
					indexes.add(i);
				}
			}
		}
		return indexes;
	}

	private int getSpanCount() {
		if(recyclerView.getLayoutManager() instanceof GridLayoutManager) {
			return ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
		}
		// -1 marks a layout without columns. bindHolder computes the same value inline.
		return -1;
	}

	/**
	 * ButterKnife fills the public fields in the constructor, so createHolder can use container
	 * right after construction.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
	    @InjectView(R.id.action_icon) public ImageView icon;
		@InjectView(R.id.action_icon_container) public View iconContainer;
	    @InjectView(R.id.action_name) public TextView name;
	    @InjectView(R.id.container) public ActionView container;
	    @InjectView(R.id.action_shadow) public View shadowView;

	    public ViewHolder(View view) {
	        super(view);
	        ButterKnife.inject(this, view);
	    }
	}
}

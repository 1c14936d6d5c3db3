/*
 * Drives a horizontal, reorderable list of contacts ending in an add button, and can insert a row
 * of one contact's subactions right after that contact. The model is actions. expandedPosition,
 * which is -1 when no row is open, lets getItemCount, getItemViewType, getItemId and getAction
 * translate between adapter positions and list indexes. onActionClicked opens or closes the row
 * through showSubactions and hideSubactions. showSubactions turns touch off until
 * onAddAnimationEnd or the delayed onAddAnimationTimeout turns it back on. updateActions merges a
 * new contact list into the current one, and an ActionCompletedEvent closes the row.
 */
package com.dalbenex.app.adapters.contacts;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import timber.log.Timber;

import com.squareup.picasso.Picasso;
import com.dalbenex.app.R;
import com.dalbenex.app.adapters.ReorderAdapter;
import com.dalbenex.app.data.CategoryGroup;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.data.actions.Subaction;
import com.dalbenex.app.data.actions.contact.ContactAction;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.dalbenex.app.events.ActionsUpdatedEvent;
import com.dalbenex.app.events.EditContactsEvent;
import com.dalbenex.app.events.SubactionsClosedEvent;
import com.dalbenex.app.icons.ScrollToggleLayoutManager;
import com.dalbenex.app.inject.ForStyle;
import com.dalbenex.app.utils.DensityUtils;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.HashUtils;
import com.dalbenex.app.utils.TypefaceCache;
import com.dalbenex.app.utils.ViewUtils;
import com.dalbenex.app.views.ReorderRecyclerView;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ContactActionsAdapter extends ReorderAdapter {

    private final Context context;
    /**
     * Contacts in display order, null until setActions is called, while getItemCount gives 0. The
     * add button and the subactions row are adapter positions not stored here.
     */
    private List<BaseAction> actions;
    private ReorderRecyclerView reorderRecyclerView;
    private final LayoutInflater inflater;
    /**
     * Adapter position of the open subactions row, one past its contact; -1 means no row is open.
     */
    private int expandedPosition = -1;
    private final Bus bus;
    private final AnalyticsTracker tracker;
    /**
     * Set by showSubactions while the insert animation is pending, and cleared by whichever of
     * onAddAnimationEnd and onAddAnimationTimeout runs first.
     */
    ContactActionsCallback pendingAnimation;
    /**
     * Contact ids whose letter placeholder has already faded in, so later binds of the same
     * contact skip the fade.
     */
    private final List<Integer> seenIds;

    @Inject
    public ContactActionsAdapter(@ForStyle Context context, Bus bus, AnalyticsTracker tracker) {
        super(bus);
        this.context = context;
        this.bus = bus;
        this.tracker = tracker;
        seenIds = new ArrayList<>();
        this.dragging = true;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Stable ids come from getItemId, keyed mostly by contact id, so views follow their
        // contacts through inserts, removals and moves.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ContactViewHolder) holder, position);
    }

    public void setActions(List<BaseAction> actions) {
        this.actions = actions;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // The cast requires a ReorderRecyclerView, and holders read reorderRecyclerView, so
        // creating and binding depend on this attach having run.
        reorderRecyclerView = (ReorderRecyclerView) recyclerView;
        reorderRecyclerView.setItemAnimator(new ContactActionsItemAnimator(this));
    }

    public ContactViewHolder createHolder(ViewGroup parent, int viewType) {

        ContactViewHolder viewHolder;

        // 1000 is the type for a contact or the add button; any other type, 1001 from
        // getItemViewType, is the subactions row.
        if (viewType == 1000) {
            View v = inflater.inflate(R.layout.contact_action_item, parent, false);
            viewHolder = new ContactActionViewHolder(v);

            ((ContactActionViewHolder)viewHolder).image.setTypeFace(TypefaceCache.loadTypeface(context, "fonts/Roboto-Light.ttf"));
        } else {
            View v = inflater.inflate(R.layout.contacts_subactions, parent, false);

            // The subactions row is 64dp narrower than the list; a 1080px list at density 3 gives
            // 888px. reorderRecyclerView must already be set by onAttachedToRecyclerView.
            int recyclerWidth = (int) (reorderRecyclerView.getWidth() - DensityUtils.dpToPx(context, 64));

            v.setLayoutParams(new RecyclerView.LayoutParams(recyclerWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            viewHolder = new ContactSubactionsRowHolder(v);
        }

        return viewHolder;
    }

    public void bindHolder(ContactViewHolder origHolder, int position) {
        // Holders are recycled, so the tag, image, text, padding, running animation, background
        // and any pending Picasso load are reset first; otherwise a late load could put an earlier
        // contact's photo on this one.
        origHolder.itemView.setTag(null);

        if(getItemViewType(position) == 1000) {
            ((ScrollToggleLayoutManager)reorderRecyclerView.getLayoutManager()).setScrollEnabled(true);

            ContactActionViewHolder holder = (ContactActionViewHolder) origHolder;

            ViewUtils.setBackground(holder.image, null);
            holder.image.setImageBitmap(null);
            holder.image.setText(null);
            holder.image.setChecked(true); // Clear previous values
            holder.name.setText(null);

            holder.image.setAlpha(1f);

            int outlineWidth = (int) holder.image.getOutlineWidth();
            holder.image.setPadding(outlineWidth, outlineWidth, outlineWidth, outlineWidth);
            holder.image.animate().cancel();
            holder.image.setBackgroundColor(Color.TRANSPARENT);

            Picasso.with(context).cancelRequest(holder.image);

            if (!frozen) {
                holder.itemView.setVisibility(View.VISIBLE);
            }

            // The last position is the add button, whether or not a subactions row is open.
            if (position == getItemCount() - 1) {
                holder.itemView.setTag("Add");
                holder.image.setAlpha(0.3f);
                holder.image.setImageResource(R.drawable.ic_add);
                int padding = (int) DensityUtils.dpToPx(context, 16);
                holder.image.setPadding(padding, padding, padding, padding);
                holder.image.setBackgroundResource(R.drawable.btn_add_contact);
                holder.itemView.setOnClickListener(this::onAddClicked);
            } else {
                ContactAction action = (ContactAction) getAction(position);


                holder.name.setText(HashUtils.firstWord(action.getName()));

                // A contact with a photo loads it fitted and center-cropped; one without shows its
                // capitalized name text on its own color.
                if (!TextUtils.isEmpty(action.photoUri)) {
                    Picasso.with(context).load(Uri.parse(action.photoUri)).fit().centerCrop().into(holder.image);
                } else {
                    holder.image.setText(HashUtils.capitalizeFirst(action.getName()));
                    if (!seenIds.contains(action.contactId)) {
                        holder.image.fadeIn();
                        seenIds.add(action.contactId);
                    }

                    holder.image.setBackgroundColor(action.color);
                }

                holder.itemView.setOnClickListener(ContactActionClickListener.create(this, position, holder));
            }
        } else {
            ContactSubactionsRowHolder holder = (ContactSubactionsRowHolder) origHolder;

            // The row sits right after its contact, and positions before the row equal list
            // indexes, so position - 1 is that contact's index.
            ContactAction action = (ContactAction) actions.get(position - 1);

            holder.interactionsList.setLayoutManager(new ScrollToggleLayoutManager(context, RecyclerView.HORIZONTAL, false));

            // The inner list gets 68dp less than the outer width, 4dp less than the 64dp cut
            // applied to this row in createHolder.
            int recyclerWidth = (int) (reorderRecyclerView.getWidth() - DensityUtils.dpToPx(context, 68));

            holder.interactionsList.setAdapter(new ContactSubactionsAdapter(context, bus, action.subactions, tracker, recyclerWidth));
        }
    }

    void onAddClicked(View view) {
        com.crashlytics.android.Crashlytics.log("Click on add");
        bus.post(new EditContactsEvent(actions));
    }

    /**
     * Clicks are ignored while any item animation runs, so the row is never opened or closed
     * mid-insert or mid-removal.
     */
    final void onActionClicked(int position, ContactActionViewHolder holder, View v) {
        if (!reorderRecyclerView.getItemAnimator().isRunning()) {

            try {
                // expandedPosition - 1 is the contact whose row is open, so a second tap on it
                // closes the row; a row at 3 belongs to position 2.
                if (position == (expandedPosition - 1)) {
                    com.crashlytics.android.Crashlytics.log("Hide subactions");
                    hideSubactions();
                } else if (position == RecyclerView.NO_POSITION || position >= getItemCount() - 1) {
                    // Reached for NO_POSITION or positions from the add button's onward; these are
                    // only logged, along with the list size.
                    Timber.d("Invalid index on click: " + position);
                    com.crashlytics.android.Crashlytics.setInt("Position", position);
                    com.crashlytics.android.Crashlytics.setInt("Actions size", actions.size());
                    com.crashlytics.android.Crashlytics.logException(new Exception("Invalid index on click"));
                } else {
                    BaseAction action = getAction(position);

                    // Only actions with group 1 open a subactions row; other groups do nothing
                    // here.
                    if (action.group == 1) {
                        com.crashlytics.android.Crashlytics.log("Show subactions");
                        showSubactions(position, holder);
                    }
                }
            } catch (ActivityNotFoundException e) {
                // An ActivityNotFoundException from the branches above ends in a short toast
                // instead of propagating.
                Toast.makeText(context, "App not installed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showSubactions(int position, ContactActionViewHolder holder) {
        // A row open for another contact closes first; a contact after it moves back by one.
        if (isExpanded()) {
            // Example: with the row open at 2 for position 1, a tap at 3 becomes 2, since that
            // contact moves there once the row is removed; the new row then goes to 3.
            if (position > expandedPosition) {
                position--;
            }
            hideSubactions();
        }

        // Touch stays off until onAddAnimationEnd or onAddAnimationTimeout clears pendingAnimation.
        reorderRecyclerView.setTouchEnabled(false);
        pendingAnimation = AddAnimationEndCallback.create(this);

        // Releases touch again if the pending animation is still set once the animator should be done
        new Handler().postDelayed(AddAnimationTimeout.create(this), reorderRecyclerView.getItemAnimator().getAddDuration() + 150);

        expandedPosition = position + 1;

        // Scrolling by the holder's x offset brings the tapped contact to the left edge as the row
        // is inserted after it.
        reorderRecyclerView.smoothScrollBy((int) holder.itemView.getX(), 0);
        notifyItemInserted(expandedPosition);
    }

    /**
     * Touch comes back when the insert ends, but scrolling the contact list stays off while the
     * row is open; hideSubactions and the next contact bind turn it on again.
     */
    final void onAddAnimationEnd() {
        // Cleared first, so the delayed onAddAnimationTimeout finds nothing left to do.
        pendingAnimation = null;
        reorderRecyclerView.setTouchEnabled(true);
        ((ScrollToggleLayoutManager)reorderRecyclerView.getLayoutManager()).setScrollEnabled(false);
    }

    final void onAddAnimationTimeout() {
        // Acts only if onAddAnimationEnd has not already run, so the same work is never done
        // twice.
        if (pendingAnimation != null) {
            Timber.d("postdelayed");
            pendingAnimation = null;
            reorderRecyclerView.setTouchEnabled(true);
            ((ScrollToggleLayoutManager)reorderRecyclerView.getLayoutManager()).setScrollEnabled(false);
        }
    }

    /**
     * Scroll is re-enabled and SubactionsClosedEvent is posted even when no row was open.
     */
    private void hideSubactions() {
        if(isExpanded()) {
            int tmpExpandedPosition = expandedPosition;
            // Reset before notifyItemRemoved() is called, so getItemCount() and getItemViewType()
            // already report the collapsed layout.
            expandedPosition = -1;

            notifyItemRemoved(tmpExpandedPosition);
        }

        ((ScrollToggleLayoutManager)reorderRecyclerView.getLayoutManager()).setScrollEnabled(true);
        bus.post(new SubactionsClosedEvent());
    }

    public boolean isExpanded() {
        return expandedPosition != -1;
    }

    @Override
    public long getItemId(int position) {
        if (position >= 0 && position < getItemCount()) {
            if (position == expandedPosition) {
                // The subactions row's id is its position plus 1000, so a row at 3 gets 1003.
                return expandedPosition + 1000;
            } else if (
                    (!isExpanded() && position == actions.size()) ||
                    (isExpanded() && position == (actions.size() + 1))) {
                // Stable id of the add button
                return 12345L;
            } else {
                // Every other position is a contact, mapped to its list index by getAction, and
                // its contact id is the stable id.
                return ((ContactAction)getAction(position)).contactId;
            }
        } else {
            // Positions outside 0 to getItemCount() - 1 get -1.
            return RecyclerView.NO_ID;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == expandedPosition ? 1001 : 1000;
    }

    @Override
    public int getItemCount() {
        // The count is one extra for the add button and one more while a row is open: 3 contacts
        // give 4 positions, or 5 when expanded.
        return actions == null ? 0 : (isExpanded() ? actions.size() + 2 : actions.size() + 1);
    }

    protected BaseAction getAction(int position) {
        // Positions after the open row shift back by one, so with the row at 2, position 3 reads
        // actions index 2.
        int pos = isExpanded() && position > expandedPosition ? position - 1 : position;
        return actions.get(pos);
    }

    /// REORDERING

    @Override
    public List getItems() {
        return actions;
    }

    /**
     * Only the two list entries are swapped; no notify call is made here.
     */
    @Override
    public void onItemMove(int origin, int target) {
        // Move in model
        Collections.swap(actions, origin, target);
    }

    @Override
    public void onItemRemove(int position) {
        // The position is used directly as the list index, and the changed list goes out in an
        // ActionsUpdatedEvent afterwards.
        actions.remove(position);

        notifyRemoved(position);

        bus.post(new ActionsUpdatedEvent(this.actions, 0));
    }

    private void notifyRemoved(int position) {
        // Removing position 0 refreshes the whole list instead of animating a single removal.
        if (position == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
        }
    }

    // UPDATES

    public void updateActions(List<BaseAction> updated) {
        // An open subactions row closes first, so the list indexes below are adapter positions.
        if (isExpanded()) {
            hideSubactions();
        }

        // Each updated contact is merged in by id: known ones get the new subactions, and new ones
        // are appended.
        for (BaseAction updatedAction: updated) {
            upsertAction((ContactAction) updatedAction);
        }

        Iterator<BaseAction> oldActions = actions.iterator();

        // Contacts that equals finds nowhere in the updated list are removed through the iterator,
        // so the loop continues; the index is taken before removal for the notification.
        while(oldActions.hasNext()) {
            BaseAction oldAction = oldActions.next();
            if (!updated.contains(oldAction)) {
                int position = actions.indexOf(oldAction);
                oldActions.remove();
                notifyRemoved(position);
            }
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("category", context.getString(CategoryGroup.getCategoryStringRes(0)));
        int i = 0;

        // Analytics keys hold the contact and subaction indexes, so the second contact's first
        // subaction is stored under Subaction 1/0 with its label.
        for (BaseAction newAction : actions) {
            int j = 0;
            if (newAction.subactions != null) {
                for (Subaction action : (List<Subaction>) newAction.subactions) {
                    params.put("Subaction " + i + "/" + (j++), action.getLabel());
                }
            }

            i++;
        }

        tracker.sendEventWithParams("MainWidget", "Contacts updated", params);
    }

    public void upsertAction(ContactAction updated) {
        int i = 0;

        for (BaseAction existing : actions) {
            // A matched contact gets only the new subactions; its other fields stay as they were.
            if (updated.getId() == existing.getId()) {
                existing.subactions = updated.subactions;
                notifyItemChanged(i);
                Timber.d("Existing action update " + updated.getName());
                return;
            }

            i++;
        }

        // An unmatched contact is appended and notified at the last list index, which is the
        // position just before the add button once no row is open.
        actions.add(actions.size(), updated);
        notifyItemInserted(actions.size() - 1);
    }


    /**
     * An ActionCompletedEvent on the bus, such as the one posted after a clipboard search, closes
     * any open subactions row.
     */
    @Subscribe
    public void onEvent(ActionCompletedEvent event) {
        hideSubactions();
    }
}

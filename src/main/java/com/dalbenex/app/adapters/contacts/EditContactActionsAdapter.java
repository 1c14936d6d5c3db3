/*
 * Lists ContactActions for editing, with a search filter, and marks which ones are selected. Each
 * row shows a colored tile with the name's first letter, replaced by the contact photo when one is
 * set and loads. selectedActions is the caller's map, held without copying: toggleAction writes
 * it, binding reads it, and getSelectedActions returns a copy of its values. visibleItems is
 * either originalItems or a filtered list, and resetItems switches it back.
 */
package com.dalbenex.app.adapters.contacts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.contact.ContactAction;
import com.dalbenex.app.events.EditItemEvent;
import com.dalbenex.app.utils.HashUtils;
import com.dalbenex.app.utils.TypefaceCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EditContactActionsAdapter extends RecyclerView.Adapter implements Filterable {

  /**
   * Never reassigned; it is what resetItems restores.
   */
  final List originalItems;
  private final Context context;
  /**
   * Starts as the very same list object as originalItems and is reassigned to show a filtered
   * list.
   */
  List visibleItems;
  /**
   * toggleAction stores each action as both key and value, and getSubactions reads the subactions
   * from the value.
   */
  private final Map selectedActions;
  private final Bus bus;
  private final LayoutInflater inflater;
  /**
   * Grows by one id per action on its first bind and is never cleared; contains scans the list.
   */
  private final List loadedIconIds;

  public EditContactActionsAdapter(Context context, List items, Map selectedActions, Bus bus) {
    this.originalItems = items;
    this.context = context;
    visibleItems = items;
    this.selectedActions = selectedActions;
    this.bus = bus;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    loadedIconIds = new ArrayList<>();
  }

  @Override public EditContactActionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.edit_contact_action_item, parent, false);
    EditContactActionHolder holder = new EditContactActionHolder(view);
    // Set once per holder because the font does not depend on the row.
    Typeface typeface =
        TypefaceCache.loadTypeface(context, "fonts/Roboto-Light.ttf");
    holder.image.setTypeFace(typeface);

    return holder;
  }

  @Override public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
    final EditContactActionHolder holder = (EditContactActionHolder) viewHolder;
    // A recycled holder is reset first, and any pending Picasso request and running animation are
    // cancelled, so a late photo or fade from the row it showed before cannot land on this row.
    holder.image.setText(null);
    holder.image.setImageDrawable(null);
    holder.image.setBackgroundColor(Color.TRANSPARENT);
    Picasso.with(context).cancelRequest(holder.image);
    holder.image.animate().cancel();
    final ContactAction action = (ContactAction) visibleItems.get(position);
    holder.name.setText(action.getName());
    // Whether a row counts as selected depends only on the action being a key in the map.
    final boolean containsKey = selectedActions.containsKey(action);
    holder.image.setChecked(containsKey);

    if (containsKey) {
      holder.name.setTextColor(context.getResources().getColor(R.color.accent));
      holder.name.setTypeface(Typeface.DEFAULT_BOLD);
      holder.checkmarkView.setVisibility(View.VISIBLE);
    } else {
      holder.name.setTextColor(context.getResources().getColor(R.color.text_secondary));
      holder.name.setTypeface(Typeface.DEFAULT);
      holder.checkmarkView.setVisibility(View.INVISIBLE);
    }

    // The color and letter are set before the photo request, so they stay visible if the photo
    // never loads.
    holder.image.setBackgroundColor(action.color);
    loadIconOnce(holder, action);
    holder.image.setText(HashUtils.capitalizeFirst(action.getName()));

    // An empty or null photoUri skips the image load and leaves the colored letter.
    if (!TextUtils.isEmpty(action.photoUri)) {
      final Uri uri = Uri.parse(action.photoUri);
      Picasso.with(context)
          .load(uri)
          .fit()
          .centerCrop()
          .into(holder.image,
              new ActionImageCallback(this, holder));
    }

    // The position is fixed at bind time and goes into EditItemEvent.
    holder.itemView.setOnClickListener(EditContactActionClickListener.create(this, position, action));
  }

  final void onItemClick(int position, ContactAction action, View view) {
    // The subactions are null for an action that is not selected.
    bus.post(new EditItemEvent(position, action, getSubactions(action), false));
  }

  // Fades the icon in only the first time an action is shown
  private void loadIconOnce(final EditContactActionHolder holder, final ContactAction action) {
    if (!loadedIconIds.contains(action.getId())) {
      holder.image.fadeIn();
      loadedIconIds.add(action.getId());
    }
  }

  public void toggleAction(ContactAction action) {
    // Membership follows the action's subactions, not the current state: an action with two
    // subactions is put, and once its list is empty the next call removes it.
    if (action.subactions.isEmpty()) {
      selectedActions.remove(action);
    } else {
      selectedActions.put(action, action);
    }
  }

  /**
   * Drops any search filter: the full list shows again.
   */
  public void resetItems() {
    // notifyDataSetChanged redraws every row, since the whole list may differ.
    visibleItems = originalItems;
    notifyDataSetChanged();
  }

  @Override public Filter getFilter() {
    // Each call builds a new filter given this adapter.
    return new EditContactActionsFilter(this);
  }

  @Override public int getItemCount() {
    return visibleItems.size();
  }

  public List getSubactions(ContactAction action) {
    if (selectedActions.containsKey(action)) {
      return ((ContactAction) selectedActions.get(action)).subactions;
    }

    return null;
  }

  public List getSelectedActions() {
    // A new list each call, so changing it leaves the map alone; order follows the map's iteration
    // order.
    return new ArrayList<>(selectedActions.values());
  }
}

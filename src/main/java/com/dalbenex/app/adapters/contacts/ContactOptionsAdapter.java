/*
 * Lists the choices inside one Action and runs the one tapped. Each row binds to a subaction
 * object when the action is a CompositeContactSubaction, or otherwise to the value string at that
 * position. A tap posts ActionCompletedEvent, sends an analytics event, then calls execute on the
 * row's Action with the row position and the bus.
 */
package com.dalbenex.app.adapters.contacts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import timber.log.Timber;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.CategoryGroup;
import com.dalbenex.app.data.actions.contact.Action;
import com.dalbenex.app.data.actions.contact.subaction.CompositeContactSubaction;
import com.dalbenex.app.data.actions.contact.subaction.CallActionType;
import com.dalbenex.app.data.actions.contact.subaction.EmailActionType;
import com.dalbenex.app.data.actions.contact.subaction.SmsActionType;
import com.dalbenex.app.data.actions.contact.subaction.WhatsAppActionType;
import com.dalbenex.app.data.actions.contact.subaction.skype.SkypeActionGroup;
import com.dalbenex.app.data.actions.contact.subaction.viber.ViberActionGroup;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.dalbenex.app.utils.AnalyticsTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the options of one Action as rows: the subactions of a CompositeContactSubaction, or
 * otherwise the value strings.
 */
public class ContactOptionsAdapter extends RecyclerView.Adapter {

  private final Context context;
  private final Bus bus;
  private final AnalyticsTracker tracker;
  private final LayoutInflater inflater;
  private final Action action;

  public ContactOptionsAdapter(Context context, Bus bus, Action action, AnalyticsTracker tracker) {
    this.context = context;
    this.bus = bus;
    this.tracker = tracker;
    // Fetched once here and reused for every row inflated in onCreateViewHolder.
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.action = action;
  }

  @Override public ContactOptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.option_item, parent, false);
    return new ContactOptionHolder(view);
  }

  @Override public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
    ContactOptionHolder holder = (ContactOptionHolder) viewHolder;

    String subactionTitle;
    // Defaults to the whole action, so a value row executes the parent action with the row
    // position as the index of the chosen value.
    Action option = action;
    if (action instanceof CompositeContactSubaction) {
      // A composite row executes its own subaction; the subactions list is raw, so each element
      // must be an Action.
      option = (Action) ((CompositeContactSubaction) action).subactions.get(position);
      subactionTitle = option.label;
    } else {
      // Each value must be a String, or this cast throws while binding.
      subactionTitle = (String) action.values.get(position);

    }

    // The icon follows the parent action's id, not the subaction's, so every row in this list
    // shows the same icon.
    holder.icon.setImageResource(iconResource(action.id));
    holder.title.setText(subactionTitle);
    // The listener captures this bind's position and option; a rebound holder gets a new listener.
    holder.itemView.setOnClickListener(ContactOptionClickListener.create(this, position, option));
  }

  /**
   * The completion event and the analytics call come before execute, so both still happen when
   * execute throws.
   */
  final void onOptionClick(int position, Action action, View view) {
    bus.post(new ActionCompletedEvent());
    Map<String, String> params = new HashMap<>();
    params.put("position", String.valueOf(position));
    // Category is always looked up for group 0, not derived from the clicked action.
    params.put("category", context.getString(CategoryGroup.getCategoryStringRes(0)));
    tracker.sendEventWithParams("MainWidget",
        "Click on contact subaction option " + action.getLabel(), params);
    // Exceptions from execute are caught so they never leave the click handler.
    try {
      action.execute(context, position, bus);
    } catch (Exception e) {
      Timber.e(e, "Exception when perfoming subaction");
    }
  }

  /**
   * Rows are indexed into subactions or values, so these must hold at least getValueCount
   * entries.
   */
  @Override public int getItemCount() {
    return action.getValueCount();
  }

  /**
   * Checks the six type constants in order and returns the first match's drawable; a type matching
   * none returns -1, which onBindViewHolder passes on to setImageResource.
   */
  public int iconResource(int type) {
    if (type == CallActionType.TYPE) {
      return R.drawable.call;
    } else if (type == SmsActionType.TYPE) {
      return R.drawable.sms;
    } else if (type == EmailActionType.TYPE) {
      return R.drawable.email;
    } else if (type == SkypeActionGroup.TYPE) {
      return R.drawable.skype;
    } else if (type == ViberActionGroup.TYPE) {
      return R.drawable.viber;
    } else if (type == WhatsAppActionType.TYPE) {
      return R.drawable.whatsapp;
    } else {
      return -1;
    }
  }
}

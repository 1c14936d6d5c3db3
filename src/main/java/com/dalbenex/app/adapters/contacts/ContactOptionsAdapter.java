package com.dalbenex.app.adapters.contacts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.a.a_2;

import com.c.a.b_2;
import com.dalbenex.app.R;
import com.dalbenex.app.data.CategoryGroup;
import com.dalbenex.app.data.actions.model.Action;
import com.dalbenex.app.data.actions.model.types.ActionGroup;
import com.dalbenex.app.data.actions.model.types.CallActionType;
import com.dalbenex.app.data.actions.model.types.EmailActionType;
import com.dalbenex.app.data.actions.model.types.SmsActionType;
import com.dalbenex.app.data.actions.model.types.WhatsAppActionType;
import com.dalbenex.app.data.actions.model.types.skype.SkypeActionGroup;
import com.dalbenex.app.data.actions.model.types.viber.ViberActionGroup;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.dalbenex.app.utils.AnalyticsTracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the options of one Action as rows: the items of an ActionGroup, or otherwise the subaction
 * strings.
 */
public class ContactOptionsAdapter extends RecyclerView.Adapter {

  private final Context context;
  private final b_2 bus;
  private final AnalyticsTracker tracker;
  private final LayoutInflater inflater;
  private final Action action;

  public ContactOptionsAdapter(Context context, b_2 bus, Action action, AnalyticsTracker tracker) {
    this.context = context;
    this.bus = bus;
    this.tracker = tracker;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.action = action;
  }

  @Override public ContactOptionsAdapter$ContactOptionsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.option_item, parent, false);
    ContactOptionsAdapter$ContactOptionsHolder holder = new ContactOptionsAdapter$ContactOptionsHolder(view);

    return holder;
  }

  @Override public void onBindViewHolder(final RecyclerView.ViewHolder intenalHolder, final int position) {
    ContactOptionsAdapter$ContactOptionsHolder holder = (ContactOptionsAdapter$ContactOptionsHolder) intenalHolder;

    String subactionTitle;
    // Outside a group, the click goes to the outer action with the row position; inside a group,
    // it goes to the row's own item.
    Action action1 = action;
    if (action instanceof ActionGroup) {
      action1 = (Action) ((ActionGroup) action).items.get(position);
      subactionTitle = action1.title;
    } else {
      subactionTitle = (String) action.subactions.get(position);

    }

    // The icon comes from the outer action's type, not the row's item, so every row in one adapter
    // shows the same icon.
    holder.icon.setImageResource(iconResource(action.type));
    holder.title.setText(subactionTitle);
    holder.itemView.setOnClickListener(ContactOptionClickListener.create(this, position, action1));
  }

  /**
   * The completion event and the analytics call come before perform, so both still happen when
   * perform throws.
   */
  final void onOptionClick(int position, Action action, View view) {
    final Action action1 = action;
    bus.c(new ActionCompletedEvent());
    Map<String, String> params = new HashMap<>();
    params.put("position", String.valueOf(position));
    // The category is always read for index 0, whatever the action.
    params.put("category", context.getString(CategoryGroup.getCategoryStringRes(0)));
    tracker.sendEventWithParams("MainWidget",
        "Click on contact subaction option " + action1.getLabel(), params);
    // Exceptions from perform are caught so they never leave the click handler.
    try {
      action1.perform(context, position, bus);
    } catch (Exception e) {
      a_2.b(e, "Exception when perfoming subaction");
    }
  }

  /**
   * Rows are indexed into items or subactions, so these must hold at least getSubactionCount
   * entries.
   */
  @Override public int getItemCount() {
    return action.getSubactionCount();
  }

  /**
   * Returns -1 for any type not listed here.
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

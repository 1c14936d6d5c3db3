/*
 * Shows contact Actions side by side and decides per tap whether to open a list of an action's
 * values or run the action at once. When every item fits at 72dp, the items split the given width
 * evenly and scrolling stays off; otherwise each is 72dp wide and the layout manager scrolls.
 * selectedType remembers which action's list is open, so a second tap on it closes it, and a
 * SelectionResetEvent on the bus clears it. The adapter listens on the bus only while attached to
 * a RecyclerView.
 */
package com.dalbenex.app.adapters.contacts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import timber.log.Timber;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.dalbenex.app.R;
import com.dalbenex.app.data.CategoryGroup;
import com.dalbenex.app.data.actions.contact.Action;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.dalbenex.app.events.ContactSelectedEvent;
import com.dalbenex.app.events.SelectionResetEvent;
import com.dalbenex.app.events.SubactionsClosedEvent;
import com.dalbenex.app.icons.ScrollToggleLayoutManager;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.DensityUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactSubactionsAdapter extends RecyclerView.Adapter {

  private final Context context;
  private final List actions;
  private final AnalyticsTracker tracker;
  private final int totalWidth;
  private final LayoutInflater inflater;
  private final Bus bus;
  private final boolean scrollable;
  /**
   * Holds the id of the action whose values are open, not its position; -1 means none.
   */
  private int selectedType = -1;

  public ContactSubactionsAdapter(Context context, Bus bus, List actions, AnalyticsTracker tracker,
      int width) {
    this.context = context;
    this.actions = actions;
    this.tracker = tracker;
    this.totalWidth = width;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.bus = bus;
    // Scroll only when the items do not fit at 72dp each
    scrollable = width < (actions.size() * DensityUtils.dpToPx(context, 72.0F));
  }

  /**
   * The register here is what lets onEvent receive SelectionResetEvent.
   */
  @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    // bus.register(this) here is matched by bus.unregister(this) when detached.
    bus.register(this);
    // The RecyclerView must already use a ScrollToggleLayoutManager, or this cast fails.
    final ScrollToggleLayoutManager llm =
        (ScrollToggleLayoutManager) recyclerView.getLayoutManager();
    llm.setScrollEnabled(scrollable);
  }

  @Override public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    bus.unregister(this);
  }

  @Override public ContactSubactionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.contact_subaction_item, parent, false);
    if (scrollable) {
      int width = (int) DensityUtils.dpToPx(context, 72.0F);
      view.getLayoutParams().width = width;
    } else {
      // Integer division drops the remainder: a width of 1000px over 3 actions gives 333px each,
      // leaving 1px unused.
      int width = totalWidth / actions.size();
      view.getLayoutParams().width = width;
    }

    return new ContactSubactionHolder(view);
  }

  @Override public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
    ContactSubactionHolder holder = (ContactSubactionHolder) viewHolder;
    Action action = (Action) actions.get(position);

    holder.icon.setText(action.icon);
    String label = action.getLabel();
    holder.title.setText(label);
    holder.itemView.setOnClickListener(ContactSubactionClickListener.create(this, action, position));
  }

  final void onSubactionClick(Action action, int position, View view) {
    // Any action without exactly one value toggles a selection; only a single-value action runs
    // straight away.
    if (action.values == null || action.getValueCount() != 1) {
      // Tapping a different action switches the selection and posts ContactSelectedEvent without
      // any close event; tapping the same one again resets to -1 and posts SubactionsClosedEvent.
      if (selectedType != action.id) {
        selectedType = action.id;
        bus.post(new ContactSelectedEvent(action));
      } else {
        selectedType = -1;
        bus.post(new SubactionsClosedEvent());
      }
    } else {
      // The event and analytics come before execute, so both still happen when execute throws.
      bus.post(new ActionCompletedEvent());
      Map<String, String> params = new HashMap<>();
      params.put("position", String.valueOf(position));
      params.put("category", context.getString(CategoryGroup.getCategoryStringRes(0)));
      tracker.sendEventWithParams("MainWidget",
          "Click on contact subaction " + action.getLabel(), params);
      try {
        // Index 0 because the action's one value is the only choice.
        action.execute(context, 0, bus);
      } catch (Exception e) {
        Timber.e(e, "Exception when perfoming subaction");
      }
    }
  }

  /**
   * Called by the bus only while registered, that is, while attached.
   */
  @Subscribe public void onEvent(SelectionResetEvent event) {
    selectedType = -1;
  }

  @Override public int getItemCount() {
    return actions.size();
  }
}

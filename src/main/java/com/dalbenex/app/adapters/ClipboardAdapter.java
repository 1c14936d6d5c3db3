/*
 * Shows a list of clipboard actions as icon-and-label cells and runs the one the user taps.
 * Binding reads each BaseAction for its label and icon. A tap goes through onActionClick. If the
 * action's app is missing, it sends the user to that app's store page. Any other tap is logged to
 * analytics and, for group 0 actions, executed. Both paths can post ClipboardActionDoneEvent on
 * the Otto bus, and item ids come from each action's id.
 */
package com.dalbenex.app.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbenex.app.R;
import com.dalbenex.app.data.CategoryGroup;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.data.actions.Subaction;
import com.dalbenex.app.data.actions.impl.SaveAction;
import com.dalbenex.app.data.actions.impl.SearchAction;
import com.dalbenex.app.data.actions.impl.ShareAction;
import com.dalbenex.app.events.ClipboardActionDoneEvent;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.PackageUtils;
import com.dalbenex.app.utils.SettingsHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClipboardAdapter extends RecyclerView.Adapter<ClipboardViewHolder> {

    protected final Context context;

    private final com.squareup.otto.Bus bus;

    protected final LayoutInflater inflater;

    /**
     * Elements are cast to BaseAction on bind and on id lookup, so any other element type fails
     * with ClassCastException.
     */
    protected final List items;

    private final int categoryType;

    private final AnalyticsTracker tracker;

    private final SettingsHandler settings;

    /**
     * True while the clipboard shows only its action strip. Binding does not depend on it.
     */
    private boolean collapsed;

    public ClipboardAdapter(Context context, com.squareup.otto.Bus bus, List items, int categoryType,
                            AnalyticsTracker tracker, SettingsHandler settings) {
        this.context = context;

        this.tracker = tracker;
        this.settings = settings;

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.bus = bus;

        this.items = items;
        this.categoryType = categoryType;
        // With stable ids on, getItemId must give each action a distinct id that stays the same
        // while the action is in the list.
        setHasStableIds(true);
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    @Override
    public ClipboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.clipboard_action_item, parent, false);
        return new ClipboardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClipboardViewHolder holder, final int position) {
        // Clears any tag a recycled item view still carries from an earlier bind.
        holder.itemView.setTag(null);

        final BaseAction baseAction = (BaseAction) items.get(position);

        String actionName = baseAction.getName();

        // A single subaction's label replaces the action name; with no subactions or with two or
        // more, getName() is kept, e.g. an action with one subaction labelled "Copy link" shows
        // "Copy link".
        if (baseAction.subactions != null
                && baseAction.subactions.size() == 1) {
            actionName = ((Subaction) baseAction.subactions.get(0)).getLabel();
        }

        holder.name.setText(actionName);
        holder.icon.setImageResource(baseAction.getIconResource(settings));

        holder.icon.setBackgroundResource(R.drawable.btn_action);
        // The position captured here is the one at bind time, and onActionClick uses it only in
        // the analytics dimensions.
        holder.icon.setOnClickListener(view -> onActionClick(baseAction, position, view));
    }

    final void onActionClick(final BaseAction baseAction, final int position, final View view) {
        // A null packageName means the action needs no app, and the Translate package skips the
        // install check, so both go to the else branch.
        if (baseAction.packageName != null && !baseAction.packageName.equals("com.google.android.apps.translate")
                && !PackageUtils.isPackageInstalled(context, baseAction.packageName)) {
            /** action depends on the app but it is not installed */
            Intent goToMarket;
            try {
                goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + baseAction.packageName));
                // Starting an activity from a Context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK.
                goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // Market (or Vending) Application isn't available
                // Open play url instead.
                goToMarket = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + baseAction.packageName));
                // If no activity handles the https link either, this ActivityNotFoundException is
                // not caught and leaves the method.
                goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(goToMarket);
            }
            // Posted once the store page is started; the action itself is not executed on this
            // path.
            bus.post(new ClipboardActionDoneEvent());
        } else {
            Map<String, String> dimensions = new HashMap<String, String>();
            dimensions.put("position", String.valueOf(position));
            // The category label is the string resource that CategoryGroup maps categoryType to.
            dimensions.put("category", context.getString(CategoryGroup.getCategoryStringRes(categoryType)));
            tracker.sendEventWithParams("ClipboardWidget", "Click on " + baseAction.getName()
                    + " action", dimensions);
            // Actions in any other group are only tracked here, not executed.
            if (baseAction.group == 0) {
                // Share, search and save actions run without first posting ClipboardActionDoneEvent.
                if (!(baseAction instanceof ShareAction)
                        && !(baseAction instanceof SearchAction)
                        && !(baseAction instanceof SaveAction)) {
                    bus.post(new ClipboardActionDoneEvent());
                }
                try {
                    // Exceptions from the action are logged and swallowed, and a done event
                    // already posted above stays posted.
                    baseAction.execute(context, bus);
                } catch (Exception e) {
                    timber.log.Timber.e(e, "Exception when perfoming action");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected BaseAction getAction(int position) {
        return (BaseAction) items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from BaseAction.id, which is what setHasStableIds(true) relies on.
        return getAction(position).id;
    }

}

/*
 * Shows a list of subactions, fills each row and runs a subaction when its row is clicked. A
 * ShareSubaction row hands SubactionBindRunnable to the worker. loadIconAndLabel then reads the
 * icon and label from its resolveInfo and posts SubactionUpdateRunnable to the main-looper
 * handler, which applies them only while the row's tag is still that subaction. Other rows are
 * filled during the bind, and a click reaches onSubactionClick through SubactionClickListener.
 */
package com.dalbenex.app.adapters.actions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.CategoryGroup;
import com.dalbenex.app.data.actions.Subaction;
import com.dalbenex.app.data.actions.impl.ShareSubaction;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.dalbenex.app.events.ClipboardActionDoneEvent;
import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.AnalyticsTracker;

import timber.log.Timber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubactionsAdapter extends RecyclerView.Adapter<SubactionsAdapter.SubactionOptionsHolder> {

    /**
     * Bound to the main looper, so runnables posted from worker threads run where views may be
     * changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Worker worker;
    private final Context context;
    private final AnalyticsTracker tracker;
    private final LayoutInflater inflater;
    private final Bus bus;
    private final String actionName;
    private final int categoryId;

    /**
     * Raw list indexed by adapter position; each element is cast to Subaction on bind.
     */
    private final List subactions;

    public SubactionsAdapter(Context context, Bus bus, Worker worker, AnalyticsTracker tracker,
                             String actionName, int categoryId, List subactions) {
        this.context = context;
        this.tracker = tracker;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.bus = bus;
        this.worker = worker;
        this.actionName = actionName;
        this.categoryId = categoryId;
        this.subactions = subactions;
    }

    @Override public SubactionOptionsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.subaction_item, parent, false);
        return new SubactionOptionsHolder(view);
    }

    @Override public void onBindViewHolder(SubactionOptionsHolder holder, int position) {
        final Subaction subaction = (Subaction) subactions.get(position);
        // Marks the subaction the holder shows, so a late icon and label of an earlier bind are
        // dropped.
        holder.itemView.setTag(subaction);

        if (subaction instanceof ShareSubaction) {
            ShareSubaction shareSubaction = (ShareSubaction) subaction;
            // icon and label are loaded off the main thread
            worker.executeParallel(SubactionBindRunnable.create(this, shareSubaction, holder));
        } else {
            // For other subactions, icon is used directly as a drawable resource id and label as
            // the text, both set right away during the bind.
            holder.icon.setImageResource(subaction.icon);
            holder.title.setText(subaction.label);
        }

        // Replaced on every bind, so a reused holder's listener always carries this row's position
        // and subaction.
        holder.itemView.setOnClickListener(SubactionClickListener.create(this, position, subaction));
    }

    /**
     * Does no view work itself; both loads use the package manager, and the result reaches the
     * main thread through handler.
     */
    final void loadIconAndLabel(ShareSubaction subaction, SubactionOptionsHolder holder) {
        Drawable icon = subaction.resolveInfo.loadIcon(context.getPackageManager());
        CharSequence label = subaction.resolveInfo.loadLabel(context.getPackageManager());
        handler.post(SubactionUpdateRunnable.create(holder, subaction, label, icon));
    }

    /**
     * Sends an analytics event, runs the subaction, then posts two bus events. For position 2 the
     * map holds position "2", plus the category's string for categoryId.
     */
    final void onSubactionClick(int position, Subaction subaction, View view) {
        Map map = new HashMap();
        map.put("position", String.valueOf(position));
        map.put("category", context.getString(CategoryGroup.getCategoryStringRes(categoryId)));
        tracker.sendEventWithParams("MainWidget", "Click on " + subaction
                .getLabel() + " subaction in " + actionName + " action", map);

        // Any exception is logged and swallowed, so the events below are posted whether or not the
        // subaction succeeded.
        try {
            subaction.execute(context, position, bus);
        } catch (Exception e) {
            Timber.e(e, "Exception when perfoming subaction");
        }
        bus.post(new ActionCompletedEvent());
        bus.post(new ClipboardActionDoneEvent());
    }

    /**
     * Static so SubactionUpdateRunnable can call it; it sets view contents, so it belongs on the
     * main thread.
     */
    static void setTitleAndIcon(SubactionOptionsHolder holder, CharSequence label, Drawable icon) {
        holder.title.setText(label);
        holder.icon.setImageDrawable(icon);
    }

    @Override public int getItemCount() {
        return subactions.size();
    }

    /**
     * Its title and icon fields are filled by ButterKnife.inject in the constructor.
     */
    public static class SubactionOptionsHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.title_view) TextView title;
        @InjectView(R.id.icon_view) ImageView icon;

        public SubactionOptionsHolder(View v) {
            super(v);
            ButterKnife.inject(this, v);
        }
    }
}

/*
 * Shows frequently used apps as a grid of icon and label cells and launches the app on tap.
 * bindHolder resolves each app's launch activity, tags the icon with it and gives a
 * FrequentAppRunnable to the worker; that calls updateAppView, which loads icon and label and
 * posts an IconLabelUpdateRunnable to the main looper, where applyIconAndLabel writes them only if
 * the icon's tag still matches. Taps reach launchAction through FrequentAppClickListener. A
 * FrequentAppsUpdatedEvent on the bus replaces the whole list.
 */
package com.dalbenex.app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalbenex.app.adapters.actions.ActionsAdapter;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.data.actions.apps.AppItem;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.dalbenex.app.events.FrequentAppsUpdatedEvent;
import com.dalbenex.app.icons.ButtonBackgrounds;
import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.DensityUtils;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.SettingsHandler;
import com.dalbenex.app.utils.ToastPresenter;

import java.util.List;

public class FrequentAppsAdapter extends ActionsAdapter {

    /**
     * Bound to the main looper, so posted view updates run on the UI thread whatever thread
     * updateAppView is called from.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Worker worker;
    private final PackageManager packageManager;

    public FrequentAppsAdapter(
            Context context, 
            com.squareup.otto.Bus bus, 
            AnalyticsTracker gaTracker, 
            SettingsHandler settingsHandler,
            ToastPresenter toastPresenter,
            Worker worker, 
            List actions, 
            int itemHeight, 
            int itemSpacing) {
        // The type value 5 is the same one SectionsPagerAdapter checks before casting the
        // factory's adapter to this class.
        super(context, bus, gaTracker, settingsHandler, toastPresenter, actions, 5, itemHeight, itemSpacing);
        this.worker = worker;
        packageManager = context.getPackageManager();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from each action's id field rather than from its position in the list.
        return ((BaseAction) actions.get(position)).id;
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }

    @Override
     public void bindHolder(ActionsAdapter.ViewHolder holder, int position) {
        // 14 dp converted by DensityUtils and truncated to int by the cast, applied equally on all
        // four sides of the icon.
        int padding = (int) DensityUtils.dpToPx(context, 14.0F);
        holder.icon.setPadding(padding, padding, padding, padding);
        
        BaseAction action = (BaseAction) actions.get(position);
        
        // Assure this category receives only matching items
        if (!(action instanceof AppItem)) {
            throw new IllegalStateException("FrequentAdapter supports only ApplicationAction type of instances");
        }
        
        // If the layout manager is not a GridLayoutManager, spanCount is -1 and every row gets the
        // top margin.
        int spanCount;
        if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            spanCount = -1;
        } else {
            spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
        }
        
        // Example with spanCount 4: positions 0 to 3 get itemSpacing / 2, and position 4 onward
        // gets 0.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.iconContainer.getLayoutParams();
        
        // Apply top margin for the first row and remove it for every remaining row
        if (position < spanCount || spanCount == -1)
            params.topMargin = itemSpacing / 2;
        else params.topMargin = 0;
        
        holder.iconContainer.setLayoutParams(params);
        ButtonBackgrounds.applyButtonBackground(context, holder.icon, settings);

        // Initialize component's views with the launch data
        AppItem app = (AppItem) action;
        Intent intent = app.getLaunchIntent(context, app.appInfo);
        // Only the load this bind starts may fill the row, so a recycled row drops an earlier one's.
        holder.icon.setTag(null);
        try {
            // With no launch intent there is no activity to resolve, so the else branch loads icon
            // and label from the application info on the calling thread.
            if (intent != null) {
                // Throws NameNotFoundException if the component cannot be resolved; the catch
                // below then blanks the cell.
                ActivityInfo activityInfo = packageManager.getActivityInfo(
                        intent.getComponent(), 67108864);
                holder.icon.setTag(activityInfo);
                // The holder itself goes to the worker; only the tag check on the main thread
                // decides whether the loaded result still belongs to this row.
                worker.executeParallel(FrequentAppRunnable.create(this, activityInfo, holder));
            } else {
                // The tag stays null in this branch, so any load still pending for this holder is
                // dropped by applyIconAndLabel when it arrives.
                holder.icon.setImageDrawable(app.appInfo.loadIcon(packageManager));
                holder.name.setText(app.appInfo.loadLabel(packageManager));
            }
        } catch (PackageManager.NameNotFoundException nnfe) {
            timber.log.Timber.e(nnfe, "Failed to retrieve application info.");
            // Both views are cleared so a recycled row does not keep a previous app's icon or
            // label.
            holder.icon.setImageDrawable(null);
            holder.name.setText(null);
        }
        // Set on each bind because the listener captures this action object, which must match the
        // row's current item.
        holder.icon.setOnClickListener(FrequentAppClickListener.create(this, action));
    }

    void updateAppView(ActivityInfo activityInfo, ActionsAdapter.ViewHolder holder) {
        // Loads the label and icon off the UI thread and posts the result to the UI thread.
        Drawable appIcon = activityInfo.loadIcon(packageManager);
        CharSequence appName = activityInfo.loadLabel(packageManager);
        // activityInfo travels with the result so the main thread can compare it with the holder's
        // current tag.
        handler.post(IconLabelUpdateRunnable.create(holder, appIcon, appName, activityInfo));
    }

    static void applyIconAndLabel(ActionsAdapter.ViewHolder holder, Drawable appIcon, CharSequence appName, ActivityInfo activityInfo) {
        // Reference comparison: if the row was rebound since the load began, its tag is another
        // object or null and the stale icon and label are ignored.
        if (holder.icon.getTag() == activityInfo) {
            holder.icon.setImageDrawable(appIcon);
            holder.name.setText(appName);
        }
    }

    void launchAction(BaseAction action, View v) {
        // Sent before the action runs, so the click is recorded even when execute throws.
        gaTracker.sendEventWithParams("MainWidget", "Click on common application", null);
        try {
            action.execute(context, bus);
        } catch (Exception e) {
            timber.log.Timber.e(e, "Exception when perfoming action");
        }
        // Posted whether or not the action succeeded, since any exception above is only logged.
        bus.post(new ActionCompletedEvent());
    }

    @com.squareup.otto.Subscribe
    public void onEvent(FrequentAppsUpdatedEvent event) {
        // The new list replaces the old one before notifyDataSetChanged(), so rows are rebound
        // from the updated actions.
        actions = event.actions;
        notifyDataSetChanged();
        timber.log.Timber.d("Frequent apps updated");
    }
}

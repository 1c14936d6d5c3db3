/*
 * Shows notifications held by NotificationsController as a grid of app icons with names and count
 * badges. Items are read from the controller on every call, so callers change that list and then
 * use moveToTop, removeItem or an AllNotificationsEvent to update the RecyclerView. Each cell gets
 * a fixed height, and its badges are placed once after its first layout. Binding sets the first
 * row's top margin and the badge state, then starts an app icon load on the Worker that reaches
 * the view through a main-thread Handler. A click marks the notification reset, runs it and
 * rebinds its cell so the badges disappear.
 */
package com.dalbenex.app.adapters;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.data.actions.notifications.NotificationAction;
import com.dalbenex.app.events.AllNotificationsEvent;
import com.dalbenex.app.icons.ButtonBackgrounds;
import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.DensityUtils;
import com.dalbenex.app.utils.LayoutListeners;
import com.dalbenex.app.utils.NotificationsController;
import com.dalbenex.app.utils.SettingsHandler;

import java.util.List;

public class NotificationsAdapter extends ReorderAdapter<NotificationViewHolder> {

    private final Context context;

    private final PackageManager packageManager;

    private final LayoutInflater inflater;

    private final NotificationsController notificationHandler;

    private final AnalyticsTracker tracker;

    private final Worker executor;

    private final SettingsHandler settings;

    /**
     * Fixed pixel height given to every cell in onCreateViewHolder.
     */
    private final int itemHeight;

    /**
     * The first row's icon container gets half of this as its top margin; other rows get none.
     */
    private final int iconMargin;

    /**
     * Main-looper handler that carries icon results from the worker back to the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NotificationsAdapter(Context context, NotificationsController notificationHandler,
                                com.squareup.otto.Bus bus, Worker executor, SettingsHandler settingsManager,
                                AnalyticsTracker tracker, int itemHeight, int iconMargin) {
        super(bus);
        this.context = context;
        this.notificationHandler = notificationHandler;
        this.settings = settingsManager;

        this.tracker = tracker;
        this.packageManager = context.getPackageManager();
        this.executor = executor;

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.itemHeight = itemHeight;
        this.iconMargin = iconMargin;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        notifyDataSetChanged();
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.notification_item, parent, false);

        ViewGroup.LayoutParams params = viewGroup.getLayoutParams();
        params.height = itemHeight;

        viewGroup.setLayoutParams(params);

        NotificationViewHolder holder = new NotificationViewHolder(viewGroup);
        // Badge placement needs measured widths, which exist only after layout; the listener fires
        // once, so later width changes do not move the badges.
        LayoutListeners.addOneShotGlobalLayoutListener(viewGroup, () -> layoutBadges(viewGroup, holder));
        return holder;
    }

    // places both badges over the top edge of the icon, a bit right of its center
    void layoutBadges(ViewGroup parent, NotificationViewHolder holder) {

        // For example, a 200 px cell with an 80 px icon gives 200 / 2 + 80 / 2 = 140.
        int centerOfIcon = parent.getWidth() / 2 + holder.icon.getWidth() / 2;
        int iconTop = holder.iconContainer.getTop();

        int margin = (int) DensityUtils.dpToPx(context, 2);

        {
            int largeWidth = holder.largeBadge.getWidth();

            RelativeLayout.LayoutParams largeParams = (RelativeLayout.LayoutParams) holder.largeBadge.getLayoutParams();
            // With centerOfIcon 140, a 24 px badge and a 2 dp margin of 4 px, leftMargin is 140 -
            // 12 - 4 = 124 and topMargin is iconTop - 12 + 4, so the badge straddles the icon's
            // top edge.
            largeParams.leftMargin = centerOfIcon - largeWidth / 2 - margin;
            largeParams.topMargin = iconTop - largeWidth / 2 + margin;
            holder.largeBadge.requestLayout();
        }
        {
            int smallWidth = holder.smallBadge.getWidth();

            RelativeLayout.LayoutParams smallParams = (RelativeLayout.LayoutParams) holder.smallBadge.getLayoutParams();
            smallParams.leftMargin = centerOfIcon - smallWidth / 2 - margin;
            smallParams.topMargin = iconTop - smallWidth / 2 + margin;
            holder.smallBadge.requestLayout();
        }
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, final int position) {
        final BaseAction notificationAction = (BaseAction) getItems().get(position);

        if (notificationAction instanceof NotificationAction) {

            // Stays -1 when the layout manager is not a GridLayoutManager, and every item then gets
            // the half top margin.
            int horizontalCount = -1;
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                horizontalCount = ((GridLayoutManager) recyclerView
                        .getLayoutManager()).getSpanCount();
            }
            RelativeLayout.LayoutParams iconContainerParams = (RelativeLayout.LayoutParams) holder.iconContainer.getLayoutParams();
            // For example, with four spans, positions 0 to 3 get the half margin and positions 4
            // onward get 0.
            if (position < horizontalCount || horizontalCount == -1) {
                iconContainerParams.topMargin = iconMargin / 2;
            } else {
                iconContainerParams.topMargin = 0;

            }
            holder.iconContainer.setLayoutParams(iconContainerParams);

            ButtonBackgrounds.applyButtonBackground(context, holder.icon, settings);

            // The position is read when the click happens, so it follows moves made after this
            // bind.
            holder.itemView.setOnClickListener(view -> onNotificationClick(notificationAction, holder.getAdapterPosition(), view));

            NotificationAction action = (NotificationAction) notificationAction;
            // A reset action hides both badges; otherwise a count of one shows the small dot, and
            // any other count, including zero, shows the large badge with the number.
            if (!action.reset) {
                if (action.count() == 1) {
                    holder.smallBadge.setVisibility(View.VISIBLE);
                    holder.largeBadge.setVisibility(View.INVISIBLE);
                } else {
                    holder.smallBadge.setVisibility(View.INVISIBLE);
                    holder.largeBadge.setVisibility(View.VISIBLE);
                    holder.largeBadge.setText(String.valueOf(action.count()));
                }
            } else {
                holder.smallBadge.setVisibility(View.INVISIBLE);
                holder.largeBadge.setVisibility(View.INVISIBLE);
            }

        } else {
            // Any other item type stops binding here.
            throw new IllegalStateException("NotificationsAdapter supports only NotificationAction type of instances");
        }

        holder.name.setText(notificationAction.getName());

        ApplicationInfo applicationInfo;
        // The icon shows only if the holder is still bound to this package when the load ends.
        holder.icon.setTag(notificationAction.packageName);
        try {
            // The lookup runs on the UI thread; only the icon drawable is loaded on the worker.
            applicationInfo = packageManager.getApplicationInfo(notificationAction.packageName, 67108864);
            executor.executeParallel(() -> loadAppIcon(applicationInfo, holder));
        } catch (PackageManager.NameNotFoundException e) {
            // package is missing, so a recycled holder shows no icon of another app
            holder.icon.setImageDrawable(null);
        }
    }

    final void onNotificationClick(final BaseAction notificationAction, final int position, final View view) {
        tracker.sendEventWithParams("MainWidget", "Click on notification.", null);
        ((NotificationAction) notificationAction).reset = true;
        try {
            // Exceptions from the action are logged and swallowed, so the cell is still redrawn
            // below.
            notificationAction.execute(context, bus);
        } catch (Exception e) {
            timber.log.Timber.e(e, "Exception when perfoming action");
        }
        notifyItemChanged(position);
    }

    void loadAppIcon(ApplicationInfo applicationInfo, NotificationViewHolder holder) {
        final Drawable icon = packageManager.getApplicationIcon(applicationInfo);
        // set the icon on the main thread, unless the holder was bound to another package meanwhile
        handler.post(() -> {
            if (applicationInfo.packageName.equals(holder.icon.getTag())) {
                applyIcon(holder, icon);
            }
        });
    }

    static void applyIcon(NotificationViewHolder holder, Drawable icon) {
        holder.icon.setImageDrawable(icon);
    }

    public void moveToTop(int fromPosition) {
        if (fromPosition == -1) {
            // -1 marks a notification new to the list, now at index 0.
            notifyItemInserted(0);
        } else {
            notifyItemMoved(fromPosition, 0);
            // notifyItemMoved does not rebind, so this refreshes the moved cell's badge and its
            // first-row top margin.
            notifyItemChanged(0);
        }
    }

    public void removeItem(int position) {
        // NotificationsController keeps a removed notification's item, marked read, so its cell is redrawn.
        notifyItemChanged(position);
    }

    @Override
    public List getItems() {
        return notificationHandler.getNotifications();
    }

    @com.squareup.otto.Subscribe
    public void onEvent(AllNotificationsEvent event) {
        // Rebinds every cell so any change to the controller's list is shown.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Matches getItems, since both read the controller's current list.
        return notificationHandler.getNotifications().size();
    }

}

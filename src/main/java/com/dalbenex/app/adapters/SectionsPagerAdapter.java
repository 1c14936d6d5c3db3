package com.dalbenex.app.adapters;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.dalbenex.app.R;
import com.dalbenex.app.adapters.actions.ActionsAdapterFactory;
import com.dalbenex.app.data.CategoryGroup;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.dalbenex.app.events.CommonAppsChangedEvent;
import com.dalbenex.app.events.CommonOverlayEvent;
import com.dalbenex.app.events.NotificationsEnabledEvent;
import com.dalbenex.app.utils.NotificationsController;
import com.dalbenex.app.utils.SettingsHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * This adapter represents a single widget screen. It can contain several categories which are 
 * represented as individual pages.
 *
 */
public class SectionsPagerAdapter extends PagerAdapter {
    private final NotificationsController notificationHandler;
    private final com.squareup.otto.Bus bus;

    private final ActionsAdapterFactory actionsFactory;
    private final NotificationsAdapterFactory notificationsFactory;
    private final SettingsHandler settingsHandler;
    private final Context context;
    private final LayoutInflater inflater;

    /**
     * Stays null until updatePages or setPages is called; getCount() counts zero pages while it is null.
     */
    private List pages;

    private int itemHeight;
    private int itemSpacing;

    /**
     * Holds only pages that are currently instantiated; an entry is dropped when its page is
     * destroyed.
     */
    private final Map viewsByPosition = new HashMap();

    /**
     * Entries are added but never removed, so getPageView must also check viewsByPosition to spot
     * a destroyed page.
     */
    private final Map pageIndexByType = new HashMap();

    /**
     * Only the empty layouts and the type 5 recycler or disabled layouts write this. Its value
     * comes from whichever of those pages was built last.
     */
    private boolean emptyState = false;

    @Inject
    public SectionsPagerAdapter(
            Context context, 
            NotificationsController notificationHandler, 
            com.squareup.otto.Bus bus, 
            ActionsAdapterFactory actionsFactory, 
            NotificationsAdapterFactory notificationsFactory,
            SettingsHandler settingsHandler) {
        this.context = context;
        this.notificationHandler = notificationHandler;
        this.settingsHandler = settingsHandler;
        this.bus = bus;
        this.actionsFactory = actionsFactory;
        this.notificationsFactory = notificationsFactory;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void updatePages(List pages, int itemHeight, int itemSpacing) {
        // The sizes are stored before notifyDataSetChanged() so that pages built afterwards use the
        // new item height and spacing.
        this.pages = pages;
        this.itemHeight = itemHeight;
        this.itemSpacing = itemSpacing;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Create a single view representing a category which is set inside of viewPager 
        // and returned as result.
        CategoryGroup page = (CategoryGroup) pages.get(position);
        View view = createPageView(container, page, position);
        viewsByPosition.put(position, view);
        // The page's type maps to its position, which lets getPageView find the page by type.
        pageIndexByType.put(page.type, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove the page view at the given position.
        View view = (View) object;
        // Only the position entry is removed; the type entry stays in pageIndexByType.
        viewsByPosition.remove(position);
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiation is the view itself.
        return object == view;
    }

    /**
    * Retrieves a title for the category's tab. The title is related to the 
    * category type (eg. application category).
    * @param position The position of the title in the adapter.
    * @return A title of the page
    */
    @Override
    public CharSequence getPageTitle(int position) {
        return ((CategoryGroup) pages.get(position)).label;
    }

    public int getPageType(int position) {
        return ((CategoryGroup) pages.get(position)).type;
    }

    /**
    * Reports every page as changed so that pages are recreated on a dataset change.
    * @param object The page object
    */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
    * Creates a page for a category.
    * @param parent The parent view group (ViewPager)
    * @param category The data for the category (tab)
    * @param position The position inside of the pager
    * @return A view that represents the category
    */
    private View createPageView(ViewGroup parent, CategoryGroup category, int position) {
        View view;
        // Type 5 pages show frequent apps. The recycler is only built when usage access is granted
        // and the items list is non-null; otherwise the disabled layout is shown.
        if (category.type == 5) {
            if (settingsHandler.hasUsageStatsAccess(context) && category.items != null) {
                if (category.items.size() == 0) {
                    emptyState = true;
                    view = inflater.inflate(R.layout.frequent_empty_layout, null);
                } else {
                    emptyState = false;
                    // The factory must return a FrequentAppsAdapter for type 5, or this cast
                    // throws ClassCastException.
                    FrequentAppsAdapter actionsAdapter = (FrequentAppsAdapter) 
                            actionsFactory.create(category.items, category.type, itemHeight, itemSpacing);
                    actionsAdapter.setSwipeable(false);  // Disable removing items
                    view = wrapInRecycler(parent, actionsAdapter, position);
                }
            } else {
                emptyState = false;
                view = inflater.inflate(R.layout.frequent_disabled_layout, null);
                // This screen is displayed when usage stats permission is not granted. A button is displayed
                // that asks for it.
                SwitchCompat button = view.findViewById(R.id.frequent_enable);
                button.setOnCheckedChangeListener(UsageAccessSwitchListener.create(this, button));
            }
        } else if (category.type == 6) {
            if (!settingsHandler.isNotificationListenerEnabled(context)) {
                view = inflater.inflate(R.layout.notifications_disabled_layout, null);
                // This screen is displayed when the service is not enabled. A button is proposed that
                // redirects user to the settings screen.
                SwitchCompat button = view.findViewById(R.id.notification_enable);
                button.setOnCheckedChangeListener(NotificationListenerSwitchListener.create(this, button));
            } else {
                // No notifications and a null list both count as empty.
                if (notificationHandler.getNotifications() == null || notificationHandler.getNotifications().size() == 0) {
                    emptyState = true;
                    view = inflater.inflate(R.layout.notifications_empty_layout, null);
                } else {
                    NotificationsAdapter actionsAdapter = notificationsFactory.createAdapter(itemHeight, itemSpacing);
                    actionsAdapter.setSwipeable(false);  // Disable removing items
                    
                    RecyclerView recyclerView = wrapInRecycler(parent, actionsAdapter, position);
                    view = recyclerView;
                    // Lets the notification rows draw outside their own bounds.
                    recyclerView.setClipChildren(false);
                }
            }
        } else {
            // Every other page type gets a recycler over the category's items.
            view = wrapInRecycler(parent, actionsFactory.create(
                    category.items, category.type, itemHeight, itemSpacing), position);
        }
        return view;
    }

    void onUsageAccessSwitchChanged(SwitchCompat button, CompoundButton buttonView, boolean isChecked) {
        // The toggle is undone at once, so the switch works only as a button that opens settings.
        button.setChecked(!isChecked);
        // ACTION_USAGE_ACCESS_SETTINGS exists only from API 21, so older versions get the dialog
        // instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            showPermissionDialog();
        } else {
            // Redirect user to usage access settings
            try {
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                timber.log.Timber.d(e, "Error accessing usage stats.");
                com.crashlytics.android.Crashlytics.logException(e);
                try {
                    // Fallback: the security settings screen, addressed by explicit component.
                    // CommonOverlayEvent is posted only if this screen opens.
                    Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                    intent.setComponent(new ComponentName("com.android.settings",
                            "com.android.settings.Settings$SecuritySettingsActivity"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    bus.post(new CommonOverlayEvent());
                } catch (Exception ex) {
                    timber.log.Timber.e(ex, "Could not open settings.");
                }
            }
            // Posted on API 21 and later even when both settings screens failed to open.
            bus.post(new CommonAppsChangedEvent());
        }
    }

    void onNotificationListenerSwitchChanged(SwitchCompat button, CompoundButton buttonView, boolean isChecked) {
        button.setChecked(!isChecked);
        // Redirect user to notification settings screen
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        // A new task is needed because startActivity is called from a Context that need not be an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        bus.post(new NotificationsEnabledEvent());
        bus.post(new ActionCompletedEvent());
    }

    /**
    * Creates a recycler view from data
    * @param parent The parent view group
    * @param adapter The data adapter for the recyclerview
    * @param position The position inside of the widget
    * @return The ready to use recyclerview
    */
    private RecyclerView wrapInRecycler(ViewGroup parent, RecyclerView.Adapter adapter, int position) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(
                R.layout.category_page, parent, false);

        // Tag the page with its position inside of the widget.
        recyclerView.setTag("Item" + position);

        // Every category page uses four spans.
        CategoryLayoutManager layout = new CategoryLayoutManager(this, context, 4);
        layout.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    public View getPageView(int type) {
        // Returns null if a page of this type was never built or has since been destroyed.
        if (!pageIndexByType.containsKey(type)) return null;
        int position = (Integer) pageIndexByType.get(type);
        if (!viewsByPosition.containsKey(position)) return null;
        return (View) viewsByPosition.get(position);
    }

    public void updateFrequent(RecyclerView page, List actions) {
        // Keep the frequent actions list in pages up to date.
        for (CategoryGroup categoryGroup : (List<CategoryGroup>) pages)
            if (categoryGroup.type == 5)
                categoryGroup.items = new ArrayList(actions);
        FrequentAppsAdapter adapter = (FrequentAppsAdapter) actionsFactory.create(actions, 5, itemHeight, itemSpacing);
        adapter.setSwipeable(false);
        page.swapAdapter(adapter, true);
        timber.log.Timber.d("Updating frequent.");
    }

    public List getPages() {
        return pages;
    }

    /**
     * Unlike updatePages, this does not call notifyDataSetChanged(), so pages already built stay
     * as they are.
     */
    public void setPages(List pages) {
        this.pages = pages;
    }

    /**
    * Updates the notifications page after the notification has been removed.
    * @param position The position of the removed notification data
    */
    public void notifyNotificationRemoved(int position) {
        if (settingsHandler.isNotificationListenerEnabled(context)) {
            View page = getPageView(6);
            if (page != null && !(page instanceof RecyclerView)) {
                // Notification page is currently displaying the info that the service is
                // not enabled - we need to recreate it in order to apply the changes.
                notifyDataSetChanged();
            } else if (page != null) {
                ((NotificationsAdapter) ((RecyclerView) page).getAdapter()).removeItem(position);
            }
        }
    }

    /**
    * Updates the notifications page after the notification has been changed.
    * @param position The position of the changed notification data
    */
    public void notifyNotificationChanged(int position) {
        if (settingsHandler.isNotificationListenerEnabled(context)) {
            View page = getPageView(6);
            if (page != null && !(page instanceof RecyclerView)) {
                notifyDataSetChanged();
            } else if (page != null) {
                ((NotificationsAdapter) ((RecyclerView) page).getAdapter()).moveToTop(position);
            }
        }
    }

    public void showPermissionDialog() {
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(context)
                .setTitle(R.string.dialog_common_title)
                .setMessage(R.string.dialog_common_text)
                .setPositiveButton(R.string.accept, SettingsDialogClickListener.create(this))
                .setNegativeButton(R.string.decline, null)
                .create();
        // With the system alert window type, the dialog can show from a Context with no Activity
        // window. Android requires the overlay permission for this type.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
    }

    /**
     * Decline has no listener, so only accepting posts this event.
     */
    void onDialogAccept(DialogInterface dialogInterface, int i) {
        bus.post(new CommonAppsChangedEvent());
    }

    public boolean isEmptyState() {
        return emptyState;
    }

}

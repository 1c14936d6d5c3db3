/*
 * Keeps an in-memory list of notification items grouped by package name, updated from bus events
 * once the constructor registers with the bus. A full snapshot rebuilds the list. A posted
 * notification merges into its package's item or creates a new one, and that item moves to the
 * front. A removal only flags matching items as reset. Registered listeners receive the affected
 * position, or -1.
 */
package com.dalbenex.app.utils;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.data.actions.notifications.NotificationAction;
import com.dalbenex.app.data.actions.notifications.NotificationParcelable;
import com.dalbenex.app.events.AllNotificationsEvent;
import com.dalbenex.app.events.NotificationPostedEvent;
import com.dalbenex.app.events.NotificationRemovedEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NotificationsController {

    /**
     * This list is public and getNotifications returns it as is, so callers and the event handlers
     * share one list.
     */
    public final List notifications = new ArrayList();

    private final List listeners = new ArrayList(2);

    @Inject
    public NotificationsController(Bus bus) {
        bus.register(this);
    }

    @Subscribe
    public void onEvent(AllNotificationsEvent event) {
        notifications.clear();
        // Each new package is inserted at index 0, so distinct packages A, B, C end up as [C, B,
        // A]; repeated packages merge into the existing item.
        for (Object item : event.notifications) {
            if (item != null) {
                upsertNotification((NotificationParcelable) item);
            }
        }
    }

    @Subscribe
    public void onEvent(NotificationPostedEvent event) {
        int index = upsertNotification(event.notification);
        // An existing item at index 3 moves to 0 and listeners are told 3; a new item is already
        // at 0 and listeners are told -1.
        if (index != -1) {
            BaseAction action = (BaseAction) notifications.get(index);
            notifications.remove(index);
            notifications.add(0, action);
        }

        for (Object listener : listeners) {
            ((NotificationListener) listener).onItemChanged(index);
        }
    }

    /**
     * Returns the index of an updated existing item, or -1 if a new item was inserted.
     */
    private int upsertNotification(NotificationParcelable notification) {
        // Find existent item.
        int index = -1;
        boolean updated = false;
        // Matches on package name and stops at the first match, so each package keeps a single
        // item.
        for (int i = 0, length = notifications.size(); i < length; ++i) {
            BaseAction item = (BaseAction) notifications.get(i);
            if (item.packageName.equals(notification.packageName)) {
                updated = true;
                ((NotificationAction) item).addNotification(notification);
                index = i;
                break;
            }
        }

        // On new notification, add item
        if (!updated) {
            notifications.add(0, new NotificationAction(notification));
        }

        return index;
    }

    @Subscribe
    public void onEvent(NotificationRemovedEvent event) {
        // Items are flagged by id rather than removed, so the list size does not change.
        for (BaseAction notification : (List<BaseAction>) notifications) {
            if (notification.id == event.notification.id)
                ((NotificationAction) notification).reset = true;
        }

        int index = -1;
        // The position is looked up by package name, separately from the id match above; it stays
        // -1 when no item has that package.
        for (int i = 0, length = notifications.size(); i < length; ++i) {
            BaseAction item = (BaseAction) notifications.get(i);
            if (item.packageName.equals(event.notification.packageName)) {
                index = i;
                break;
            }
        }
        for (Object listener : listeners) {
            ((NotificationListener) listener).onItemRemoved(index);
        }
    }

    public boolean allRead() {
        // An empty list counts as all read.
        boolean allRead = true;
        for (BaseAction notification : (List<BaseAction>) notifications) {
            if (!((NotificationAction) notification).reset) {
                allRead = false;
                break;
            }
        }
        return allRead;
    }

    public List getNotifications() {
        return notifications;
    }

    public void addListener(NotificationListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(NotificationListener listener) {
        this.listeners.remove(listener);
    }
}

/*
 * Tests how notifications reach the app's listener service and show on the widget's notifications
 * page and on the bubble badge. grantAccess writes the secure setting that enables the listener
 * and binds a QykNotificationService controller. post adds a notification to that service's shadow
 * and hands the matching StatusBarNotification to onNotificationPosted, as the system would. The
 * badge is read by reflection from BubbleManager, and its alpha, 0 or 1, tells whether it shows.
 * The tests cover filtering, alerts switched off, taps with and without auto-cancel, removal, and
 * the prompt shown while access is off.
 */
package com.dalbenex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbenex.app.adapters.SectionsPagerAdapter;
import com.dalbenex.app.services.QykNotificationService;
import com.dalbenex.app.utils.SettingsHandler;
import com.dalbenex.app.views.BubbleManager;
import com.dalbenex.app.views.RootLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

/** The status bar mirrored into the notifications page and the bubble's badge. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private final AppHost host = new AppHost();
    /**
     * Stays null until grantAccess builds it, unless a test builds it first to add notifications
     * before the bind.
     */
    private ServiceController<QykNotificationService> listener;

    /** The user grants listener access and the system binds the listener (created here unless the test made it). */
    private void grantAccess() {
        // The setting lists the listener's flattened component name, so the app finds its listener
        // enabled.
        Settings.Secure.putString(host.app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(host.app, QykNotificationService.class).flattenToString());
        if (listener == null) {
            listener = Robolectric.buildService(QykNotificationService.class).create();
        }
        listener.bind();
        // After the bind, 1000 ms pass before the test goes on.
        host.advance(1000);
    }

    private Notification.Builder notification(int id, String title, String text) {
        PendingIntent open = PendingIntent.getActivity(host.app, id,
                new Intent(Intent.ACTION_VIEW, Uri.parse("chat://thread/" + id)), PendingIntent.FLAG_IMMUTABLE);
        return new Notification.Builder(host.app).setContentTitle(title).setContentText(text)
                .setSmallIcon(android.R.drawable.stat_notify_chat).setContentIntent(open);
    }

    private Notification.Builder ann() {
        return notification(7, "Ann", "See you at 6");
    }

    /** The status bar gets a notification; with the listener bound, the system hands it over. */
    private StatusBarNotification post(String pkg, int id, Notification notification) {
        // addActiveNotification returns a key, and the loop finds the StatusBarNotification with
        // that key. If none matches, it throws an AssertionError naming the key.
        String key = shadowOf(listener.get()).addActiveNotification(pkg, id, notification);
        for (StatusBarNotification sbn : listener.get().getActiveNotifications()) {
            if (sbn.getKey().equals(key)) {
                listener.get().onNotificationPosted(sbn);
                host.settle();
                return sbn;
            }
        }
        throw new AssertionError(key);
    }

    private View bubbleBadge() {
        // badgeView is a private field read by name, so renaming it breaks these tests.
        return ReflectionHelpers.getField(host.get(BubbleManager.class), "badgeView");
    }

    /** A bubble tap opens the widget, then the last tab (the notifications button) its page. */
    private View openNotificationsPage() {
        RootLayout root = host.openWidget();
        // The first child of the tab strip holds the tabs, and the last of them is the
        // notifications button.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.category_tab_strip)).getChildAt(0);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        host.advance(500);
        ViewPager pager = root.findViewById(R.id.category_pager);
        // The test takes the notifications page to be page 6 of the adapter.
        return ((SectionsPagerAdapter) pager.getAdapter()).getPageView(6);
    }

    private static View cell(View page, int position) {
        // getChildAt counts only attached children, in layout order, so position means the order
        // on screen.
        return ((RecyclerView) page).getChildAt(position);
    }

    private static String title(View cell) {
        return ((TextView) cell.findViewById(R.id.notification_text)).getText().toString();
    }

    private static boolean dotShown(View cell) {
        return cell.findViewById(R.id.notification_badge_small).getVisibility() == View.VISIBLE;
    }

    private static void assertOnlyAnn(View page) {
        // Exactly one row, so every other notification posted before Ann must be absent.
        assertEquals(1, ((RecyclerView) page).getChildCount());
        assertEquals("Ann", title(cell(page, 0)));
    }

    @Test
    public void postedNotificationShowsOnThePageAndPulsesTheBubbleBadge() {
        host.launchPastTutorial();
        grantAccess();
        View page = openNotificationsPage();
        // Before any notification the page is a TextView showing the empty text; it turns into a
        // list only once there is something to show.
        assertEquals(host.app.getString(R.string.notifications_empty), ((TextView) page).getText().toString());
        // Going back closes the widget, so the badge is checked on the bubble.
        host.back(host.windows().get(0));
        assertEquals(0f, bubbleBadge().getAlpha(), 0.01f);

        post("com.example.chat", 7, ann().build());
        host.advance(1000);
        assertEquals(1f, bubbleBadge().getAlpha(), 0.01f);

        page = openNotificationsPage();
        assertOnlyAnn(page);
        assertTrue(dotShown(cell(page, 0)));
    }

    @Test
    public void filteredNotificationsStayOffAndAlertsOffKeepTheBadgeStill() {
        host.launchPastTutorial();
        grantAccess();
        // Each post below is left out of the page and the badge: an ongoing notification, low
        // priority, empty text, no content intent, inbox style, and one from com.android.vending.
        // The badge check after 1000 ms and assertOnlyAnn at the end prove it.
        post("com.example.music", 1, notification(1, "Song", "Playing").setOngoing(true).build());
        post("com.example.mail", 2, notification(2, "Mail", "Synced").setPriority(Notification.PRIORITY_LOW).build());
        post("com.example.mail", 3, notification(3, "Mail", "").build());
        post("com.example.mail", 4, new Notification.Builder(host.app).setContentTitle("Mail").setContentText("No intent")
                .setSmallIcon(android.R.drawable.stat_notify_chat).build());
        post("com.example.mail", 5, notification(5, "Mail", "3 new")
                .setStyle(new Notification.InboxStyle().addLine("a")).build());
        post("com.android.vending", 6, notification(6, "Update", "2 apps updated").build());
        host.advance(1000);
        assertEquals(0f, bubbleBadge().getAlpha(), 0.01f);

        // With alerts off, Ann is still listed on the page, but the badge must stay at alpha 0.
        new SettingsHandler(host.app).setNotificationAlert(false);
        post("com.example.chat", 7, ann().build());
        host.advance(1000);
        assertEquals(0f, bubbleBadge().getAlpha(), 0.01f);
        View page = openNotificationsPage();
        assertOnlyAnn(page);
    }

    @Test
    public void tapOpensTheNotificationAndClearsItWhereItAutoCancels() {
        host.launchPastTutorial();
        grantAccess();
        post("com.example.mail", 3, notification(3, "Bob", "Invoice").build());
        // Ann is posted after Bob and shows first, at position 0.
        post("com.example.chat", 7, ann().setAutoCancel(true).build());
        View page = openNotificationsPage();
        assertEquals("Ann", title(cell(page, 0)));

        cell(page, 0).performClick();
        host.settle();
        assertEquals(Uri.parse("chat://thread/7"), host.lastStarted().getData());
        // Ann's notification auto-cancels, so only Bob's is left active in the status bar.
        assertEquals("cancelled in the status bar", 1, listener.get().getActiveNotifications().length);
        // A visible bubble means the tap closed the widget.
        assertTrue("the widget closes", host.get(BubbleManager.class).isVisible());

        page = openNotificationsPage();
        // Ann is still listed at position 0 after its cancel, which keeps Bob at position 1.
        assertEquals("Bob", title(cell(page, 1)));
        cell(page, 1).performClick();
        host.settle();
        assertEquals(Uri.parse("chat://thread/3"), host.lastStarted().getData());
        // Bob's notification does not auto-cancel, so one notification is still active.
        assertEquals("not auto-cancel: it stays", 1, listener.get().getActiveNotifications().length);
    }

    @Test
    public void removedNotificationLosesItsDotOnThePageAndTheBubbleBadgeFades() {
        host.launchPastTutorial();
        grantAccess();
        StatusBarNotification sbn = post("com.example.chat", 7, ann().build());
        host.advance(1000);
        assertEquals(1f, bubbleBadge().getAlpha(), 0.01f);

        // The user swipes it away in the status bar.
        listener.get().onNotificationRemoved(sbn);
        host.advance(1000);
        assertEquals(0f, bubbleBadge().getAlpha(), 0.01f);
        View page = openNotificationsPage();
        // The row stays on the page but loses its dot.
        assertFalse(dotShown(cell(page, 0)));
    }

    @Test
    public void pageAsksForListenerAccessWhileItIsOff() {
        host.launchPastTutorial();
        View page = openNotificationsPage();
        // While access is off, the page holds a notification_enable view whose click opens the
        // listener settings and closes the widget.
        View enable = page.findViewById(R.id.notification_enable);
        assertNotNull(enable);
        enable.performClick();
        host.settle();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, host.lastStarted().getAction());
        assertTrue("the widget closes", host.get(BubbleManager.class).isVisible());

        // Access granted: the listener binds with a notification already in the status bar.
        listener = Robolectric.buildService(QykNotificationService.class).create();
        shadowOf(listener.get()).addActiveNotification("com.example.chat", 7, ann().build());
        grantAccess();
        page = openNotificationsPage();
        // With access granted, the page is a list and no longer the prompt.
        assertTrue(page instanceof RecyclerView);
        assertOnlyAnn(page);
    }
}

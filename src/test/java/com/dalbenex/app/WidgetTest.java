/*
 * Exercises the open widget through AppHost. open() adds a camera feature and installs two social
 * apps before launch, so the pages hold the items that the asserts list. It then opens the widget
 * and dismisses the hint shown first. Tests act by touches and drags through the host and read
 * labels from the category pager's pages. They check results through the last started intent,
 * shadowed system services, the saved action lists and the window list. shown() is the common
 * check that the widget is up.
 */
package com.dalbenex.app;

import static com.dalbenex.app.AppHost.centre;
import static com.dalbenex.app.AppHost.icon;
import static com.dalbenex.app.AppHost.text;
import static com.dalbenex.app.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalbenex.app.utils.FileUtils;
import com.dalbenex.app.views.BubbleManager;
import com.dalbenex.app.views.CommonOverlayView;
import com.dalbenex.app.views.RootLayout;
import com.squareup.otto.Bus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

/** The widget: its pages, actions, edit panel, drags, clean memory, QR scanner, tablet placement and the usage-access hint. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    /**
     * The Quick page's default labels in order; the edit and drag tests build their expected lists
     * from it.
     */
    private static final List<String> QUICK = Arrays.asList(
            "Search", "Lock screen", "Screenshot", "Home", "Share location", "Hotspot", "Auto-brightness");

    private final AppHost host = new AppHost();

    /** Launches with a camera and two social apps, skips the tutorial, opens the widget, closes its hint. */
    private RootLayout open() {
        // The camera feature and both installs are set before launchPastTutorial, so the app finds
        // them from its start.
        shadowOf(host.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        host.install("co.vine.android", "Vine");
        host.install("com.twitter.android", "Twitter");
        host.launchPastTutorial();
        RootLayout root = reopen();
        // A touch on the left tutorial overlay closes the hint that the first open shows.
        host.touch(root.findViewById(R.id.tutorial_overlay_left), 0, 0, 50);
        return root;
    }

    /** A tap on the bubble: the widget's window. */
    private RootLayout reopen() {
        RootLayout root = host.openWidget();
        assertTrue(shown(root));
        return root;
    }

    private boolean shown(RootLayout root) {
        // Shown means both conditions: the root is visible and the bubble is hidden, since closing
        // the widget brings the bubble back.
        return root.getVisibility() == View.VISIBLE && !host.get(BubbleManager.class).isVisible();
    }

    /** The labels a page shows, in order (its Add cell has none). */
    private List<String> labels(RootLayout root, int position) {
        // texts reads every action_name in page order; the Add cell's name is empty, and
        // remove("") drops only the first empty string.
        List<String> labels = texts(host.page(root, position), R.id.action_name);
        labels.remove("");
        return labels;
    }

    private View addCell(RootLayout root, int position) {
        RecyclerView page = host.page(root, position);
        // The Add cell is the last laid-out child of the page; the tag check fails at once if
        // something else is last.
        View cell = page.getChildAt(page.getChildCount() - 1);
        assertEquals("Add", cell.getTag());
        return cell;
    }

    @Test
    public void widgetShowsItsHeaderContactsAndPagesAndClosesOnBackOrAnOutsideTap() {
        RootLayout root = open();
        assertNotNull(text(root, "Quick"));
        assertTrue(root.findViewById(R.id.header_background).isShown());
        assertTrue(root.findViewById(R.id.settings_button).isShown());
        RecyclerView contacts = root.findViewById(R.id.scroller_contacts);
        assertTrue("the contacts row ends in its Add cell", contacts.isShown() && contacts.getChildCount() > 0);
        ViewPager pager = root.findViewById(R.id.category_pager);
        List<String> titles = new ArrayList<>();
        // Titles come from the adapter, so pages that are not yet laid out count as well.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(pager.getAdapter().getPageTitle(i).toString());
        }
        assertEquals(Arrays.asList("Quick", "Social", "Frequent", "Tools", "Notifications"), titles);
        assertEquals(QUICK, labels(root, 0));
        assertEquals(Arrays.asList("Post a Vine", "Send a photo", "Messenger", "Save a link", "Twitter", "Facebook"),
                labels(root, 1));
        assertEquals(Arrays.asList("QR scanner", "Clean memory", "Silent mode", "Wi-Fi"), labels(root, 3));

        host.back(root);
        assertFalse(shown(root));
        assertTrue(host.get(BubbleManager.class).isVisible());

        root = reopen();
        // A tap 40 px below the container lands on the root outside the widget card, which closes
        // the widget once 600 ms have passed.
        int below = root.findViewById(R.id.container).getBottom() + 40;
        host.touchAt(root, MotionEvent.ACTION_DOWN, 10, below);
        host.touchAt(root, MotionEvent.ACTION_UP, 10, below);
        host.advance(600);
        assertFalse(shown(root));
        assertTrue(host.get(BubbleManager.class).isVisible());
    }

    @Test
    public void actionsRunFromACategoryPage() {
        RootLayout root = open();
        // A direct action runs and the widget closes.
        host.touch(icon(root, "Home"), 0, 0, 50);
        assertTrue(host.lastStarted().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(shown(root));

        // A toggle switches and stays open.
        root = reopen();
        // Called only for its effect of moving the pager to the Tools page before the icon is
        // looked up there.
        host.page(root, 3);
        AudioManager audio = (AudioManager) host.app.getSystemService(Context.AUDIO_SERVICE);
        host.touch(icon(root, "Silent mode"), 0, 0, 50);
        // The silent toggle puts the ringer in vibrate mode, marks its icon selected and leaves
        // the widget open.
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        assertTrue(icon(root, "Silent mode").isSelected());
        assertTrue(shown(root));

        // A group of one subaction, named after it, runs it.
        host.page(root, 1);
        host.touch(icon(root, "Post a Vine"), 0, 0, 50);
        // A group with one subaction starts that subaction's activity by component and closes the
        // widget.
        assertEquals(new ComponentName("co.vine.android", "co.vine.android.RecordingActivity"), host.lastStarted().getComponent());
        assertFalse(shown(root));

        // A group whose app is missing opens the app's store page.
        root = reopen();
        // open() installed no app for this group, so the tap opens that app's store page instead.
        host.touch(icon(root, "Messenger"), 0, 0, 50);
        assertEquals(Uri.parse("market://details?id=com.facebook.orca"), host.lastStarted().getData());
        assertFalse(shown(root));

        // A group of several opens the subactions panel, which runs the chosen one.
        root = reopen();
        // This group has several subactions, so a panel titled with the group name lists them,
        // five items, and a tap on one runs it.
        host.touch(icon(root, "Twitter"), 0, 0, 50);
        View panel = root.findViewById(R.id.subactions_layout);
        assertTrue(panel.isShown());
        assertEquals("Twitter", ((TextView) panel.findViewById(R.id.header_title)).getText().toString());
        assertEquals(5, ((RecyclerView) panel.findViewById(R.id.subactions_list)).getAdapter().getItemCount());
        host.touch(text(panel, "Tweet"), 0, 0, 50);
        assertEquals(Uri.parse("twitter://post"), host.lastStarted().getData());
        assertFalse(shown(root));
    }

    @Test
    public void theAddCellEditsAPageWhoseActionsAreSavedAndShownAgain() {
        RootLayout root = open();
        // The Add cell opens the page's editor. Its counter reads added over limit, and 7/8
        // matches the seven QUICK labels.
        host.touch(addCell(root, 0), 0, 0, 50);
        View panel = root.findViewById(R.id.edit_actions_layout);
        assertTrue(panel.isShown());
        assertEquals("Quick actions", ((TextView) panel.findViewById(R.id.header_title)).getText().toString());
        TextView counter = panel.findViewById(R.id.added_counter);
        assertEquals("7/8", counter.getText().toString());

        // Tapping an action that is not on the page adds it, 8/8; tapping one that is removes it,
        // 7/8.
        host.touch(text(panel, "Camera"), 0, 0, 50);
        assertEquals("8/8", counter.getText().toString());
        host.touch(text(panel, "Search"), 0, 0, 50);
        assertEquals("7/8", counter.getText().toString());
        host.touch(panel.findViewById(R.id.header_back_button), 0, 0, 50);
        host.advance(600);
        // Search has gone from the front and Camera is at the end, the order the page shows after
        // the editor closes.
        List<String> edited = new ArrayList<>(QUICK.subList(1, QUICK.size()));
        edited.add("Camera");
        assertEquals(edited, labels(root, 0));

        host.back(root);
        // Closing the widget stores the page in act_prefs1, and host.saved(1) reads the same list
        // back, as does the reopened page.
        assertTrue(FileUtils.getStorageFile(host.app, "act_prefs1").exists());
        assertEquals(edited, host.saved(1));
        root = reopen();
        assertEquals(edited, labels(root, 0));
    }

    /** The cells at two positions of a page, each bound again to the other's item, as a list reuses its cells. */
    private View[] rebindSwapped(RecyclerView page, int first, int second) {
        // Binds each holder to the other's position without moving any view, so the holder at
        // first shows the item from second and the reverse. findViewHolderForAdapterPosition gives
        // null for a position that is not laid out.
        RecyclerView.ViewHolder one = page.findViewHolderForAdapterPosition(first);
        RecyclerView.ViewHolder other = page.findViewHolderForAdapterPosition(second);
        page.getAdapter().onBindViewHolder(one, second);
        page.getAdapter().onBindViewHolder(other, first);
        return new View[] {one.itemView, other.itemView};
    }

    @Test
    public void aReusedCellDoesWhatItsNewItemDoes() {
        RootLayout root = open();
        // Position 3 is Home in QUICK and position 7 is the Add cell after the seven actions. Here
        // the cell that sat at 3 now shows Add, and its icon must open the editor.
        View addInHomesCell = rebindSwapped(host.page(root, 0), 3, 7)[0];
        host.touch(addInHomesCell.findViewById(R.id.action_icon), 0, 0, 50);
        View panel = root.findViewById(R.id.edit_actions_layout);
        assertNotNull("the Add icon opens the editor", panel);
        host.touch(panel.findViewById(R.id.header_back_button), 0, 0, 50);
        host.advance(600);

        // Index 1 is the holder from position 7, which showed Add before and is now bound to Home;
        // a tap on the cell beside its icon must not act as Add.
        View homeInAddsCell = rebindSwapped(host.page(root, 0), 3, 7)[1];
        homeInAddsCell.performClick();
        host.advance(600);
        assertNull("a tap beside an action's icon opens no editor", root.findViewById(R.id.edit_actions_layout));
    }

    @Test
    public void aGroupEditedInTheEditPanelRunsItsChoiceAndStillOffersAllItsSubactions() {
        RootLayout root = open();
        // In the Social editor the group's subaction editor is opened and Lists is tapped out of
        // the group; then both panels are closed by their header back buttons.
        host.touch(addCell(root, 1), 0, 0, 50);
        host.touch(text(root, "Twitter"), 0, 0, 50);
        View subactions = root.findViewById(R.id.edit_subactions_layout);
        host.touch(text(subactions, "Lists"), 0, 0, 50);
        host.touch(subactions.findViewById(R.id.header_back_button), 0, 0, 50);
        host.advance(600);
        host.touch(root.findViewById(R.id.edit_actions_layout).findViewById(R.id.header_back_button), 0, 0, 50);
        host.advance(600);

        // Running the group lists the four that are left, compared as sets so their order does not
        // matter.
        host.touch(icon(root, "Twitter"), 0, 0, 50);
        RecyclerView running = root.findViewById(R.id.subactions_layout).findViewById(R.id.subactions_list);
        assertEquals(new HashSet<>(Arrays.asList("Tweet", "Tweet a photo", "Profile", "Discover")),
                new HashSet<>(texts(running, R.id.title_view)));
        host.back(root);

        host.touch(addCell(root, 1), 0, 0, 50);
        host.touch(text(root, "Twitter"), 0, 0, 50);
        RecyclerView choices = root.findViewById(R.id.edit_subactions_layout).findViewById(R.id.subactions);
        // The subaction editor still offers all five, whether chosen or not.
        assertEquals("Lists can be chosen again", 5, choices.getAdapter().getItemCount());
    }

    @Test
    public void aDragReordersOrRemovesAnItem() {
        RootLayout root = open();
        // Dropping Home on Lock screen puts Home at Lock screen's place and moves Lock screen and
        // Screenshot one along.
        host.drag(icon(root, "Home"), icon(root, "Lock screen"));
        assertEquals(Arrays.asList("Search", "Home", "Lock screen", "Screenshot", "Share location", "Hotspot",
                "Auto-brightness"), labels(root, 0));

        View remove = root.findViewById(R.id.remove_container);
        assertTrue("the remove area lies below the widget",
                centre(remove)[1] > centre(root.findViewById(R.id.container))[1]);
        // Dropping on the remove area deletes Hotspot and fades the remove-and-configure bar to
        // alpha 0; closing saves the shortened list.
        host.drag(icon(root, "Hotspot"), remove);
        List<String> left = Arrays.asList("Search", "Home", "Lock screen", "Screenshot", "Share location", "Auto-brightness");
        assertEquals(left, labels(root, 0));
        assertEquals(0f, root.findViewById(R.id.remove_and_configure).getAlpha(), 0.01f);

        host.back(root);
        assertEquals(left, host.saved(1));
    }

    @Test
    public void cleanMemoryStopsBackgroundAppsAndToastsTheResult() throws InterruptedException {
        RootLayout root = open();
        host.page(root, 3);
        ActivityManager activities = (ActivityManager) host.app.getSystemService(Context.ACTIVITY_SERVICE);
        // One background process for the shadow to report; getBackgroundPackage then gives the
        // package passed to killBackgroundProcesses.
        shadowOf(activities).setProcesses(Arrays.asList(
                new ActivityManager.RunningAppProcessInfo("com.example.idle", 4242, new String[] {"com.example.idle"})));
        // Frames wait for the clock, so the toast stays until time passes.
        ShadowChoreographer.setPaused(true);
        // The clean runs as an AsyncTask on the shared pool, and the completed count taken before
        // the tap lets the loop spot its end.
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long done = tasks.getCompletedTaskCount();

        host.touch(icon(root, "Clean memory"), 0, 0, 50);
        // Polls up to 1000 times at 10 ms, about 10 s of real time, until one more task has
        // completed.
        for (int i = 0; i < 1000 && tasks.getCompletedTaskCount() == done; i++) {
            Thread.sleep(10);
        }
        // Settling delivers the task's result to the main thread, where the toast is added as the
        // newest window.
        host.settle();
        assertEquals("com.example.idle", shadowOf(activities).getBackgroundPackage());
        View toast = host.windows().get(host.windows().size() - 1);
        assertEquals("Memory is already clean", ((TextView) toast.findViewById(R.id.toast_text)).getText().toString());

        // 60 steps of 50 ms, 3 s in all, let the paused frames run so the toast can time out and
        // remove its window.
        for (int frame = 0; frame < 60; frame++) {
            host.advance(50);
        }
        assertFalse(host.windows().contains(toast));
        assertTrue("the widget stays open", shown(root));
    }

    @Test
    public void theQrScannerOpensAScannedLinkAndCloses() {
        RootLayout root = open();
        host.page(root, 3);
        host.touch(icon(root, "QR scanner"), 0, 0, 50);
        View panel = root.findViewById(R.id.panel_scanner);
        assertTrue(panel.isShown());
        ZBarScannerView scanner = panel.findViewById(R.id.zbar_scanner_view);

        // The scan result is passed straight to onResult, with no camera frame involved.
        scanner.onResult(new Result("http://example.com/menu"));
        host.advance(600);
        // A link is opened through a chooser that wraps a VIEW intent, and the widget closes.
        Intent chooser = host.lastStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://example.com/menu"), view.getData());
        assertFalse(shown(root));

        root = reopen();
        // On reopening, the scanner panel is gone and the main panel shows.
        assertNull("the scanner closed itself", root.findViewById(R.id.panel_scanner));
        assertTrue(root.findViewById(R.id.main_view).isShown());
    }

    @Test
    public void scannedPhoneSmsAndTextCodesGoToTheirApps() {
        RootLayout root = open();
        List<Intent> sent = new ArrayList<>();
        // Phone, SMS and plain text codes. The SMS body is everything after the second colon, so
        // its own colons survive.
        for (String code : new String[] {"tel:5550100", "smsto:5550100:See you at 12:30", "Meet at noon"}) {
            // Each scan closes the widget, so it is reopened before the next code.
            if (!shown(root)) {
                root = reopen();
            }
            host.page(root, 3);
            host.touch(icon(root, "QR scanner"), 0, 0, 50);
            ((ZBarScannerView) root.findViewById(R.id.zbar_scanner_view)).onResult(new Result(code));
            host.advance(600);
            sent.add(host.lastStarted());
        }
        // The phone number goes through a chooser, the SMS goes straight out as SENDTO with
        // sms_body, and the text is shared through a chooser.
        Intent call = sent.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("tel:5550100"), call.getData());
        assertEquals(Intent.ACTION_SENDTO, sent.get(1).getAction());
        assertEquals(Uri.parse("smsto:5550100"), sent.get(1).getData());
        assertEquals("See you at 12:30", sent.get(1).getStringExtra("sms_body"));
        Intent share = sent.get(2).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Meet at noon", share.getStringExtra(Intent.EXTRA_TEXT));

        // A tablet with no messaging app: the scanner closes and nothing is started.
        shadowOf(host.app).checkActivities(true);
        root = reopen();
        host.page(root, 3);
        host.touch(icon(root, "QR scanner"), 0, 0, 50);
        ((ZBarScannerView) root.findViewById(R.id.zbar_scanner_view)).onResult(new Result("smsto:5550100:Hi"));
        host.advance(600);
        assertEquals(Intent.ACTION_CHOOSER, host.lastStarted().getAction());
        assertFalse(shown(root));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void onATabletEachShowPlacesTheWidgetOnTheNextLayoutOnly() throws InterruptedException {
        RootLayout root = open();
        host.back(root);
        // Reads ViewTreeObserver's private list of global layout listeners by reflection and keeps
        // its size before the shows.
        Object listeners = ReflectionHelpers.getField(root.getViewTreeObserver(), "mOnGlobalLayoutListeners");
        int count = ReflectionHelpers.callInstanceMethod(listeners, "size");
        // Each of the three shows must add a listener that removes itself after one layout, so the
        // count ends where it began.
        for (int i = 0; i < 3; i++) {
            // A show within 250 ms (wall clock) of the last animation skips its own.
            Thread.sleep(300);
            host.back(reopen());
        }
        assertEquals(count, (int) ReflectionHelpers.callInstanceMethod(listeners, "size"));
    }

    @Test
    public void aLongPressOnAWidgetLayoutWithoutItsListsStartsNoDrag() {
        host.launchPastTutorial();
        // A widget layout inflated by hand and given only the bus; its lists are never set.
        RootLayout root = (RootLayout) LayoutInflater.from(host.service()).inflate(R.layout.widget_layout, null);
        root.setBus(host.get(Bus.class));
        long now = SystemClock.uptimeMillis();
        // A press held through 600 ms, long enough for a long press, must start no drag, so the
        // remove-and-configure bar stays INVISIBLE.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        host.advance(600);
        assertEquals(View.INVISIBLE, root.findViewById(R.id.remove_and_configure).getVisibility());
    }

    @Test
    public void whenOnlyTheSecuritySettingsOpenAHintShowsOverThem() {
        // Usage access left at the default mode, so the Frequent page offers its enable button.
        host.setUsageAccess(AppOpsManager.MODE_DEFAULT);
        RootLayout root = open();
        // This system has no usage access screen, only the security settings.
        shadowOf(host.app).checkActivities(true);
        // Only the security settings activity is registered, with a filter for
        // ACTION_SECURITY_SETTINGS, so that is the screen the enable button can start.
        ComponentName security = new ComponentName("com.android.settings", "com.android.settings.Settings$SecuritySettingsActivity");
        shadowOf(host.app.getPackageManager()).addActivityIfNotPresent(security);
        shadowOf(host.app.getPackageManager()).addIntentFilterForActivity(security, new IntentFilter(Settings.ACTION_SECURITY_SETTINGS));

        // Asked twice, to show that the hint opens again after the first one has been dismissed.
        for (int ask = 0; ask < 2; ask++) {
            if (ask > 0) {
                root = reopen();
            }
            host.page(root, 2);
            host.touch(root.findViewById(R.id.frequent_enable), 0, 0, 50);
            assertEquals(security, host.lastStarted().getComponent());
            assertFalse(shown(root));
            // The hint is the newest window, an overlay whose text names the usage access list.
            View hint = host.windows().get(host.windows().size() - 1);
            assertTrue(hint instanceof CommonOverlayView);
            assertTrue(((TextView) hint.findViewById(R.id.common_overlay_text)).getText().toString()
                    .contains("Apps with usage access"));

            // Back sent to the hint's window removes that window.
            host.back(hint);
            assertFalse("the hint's window goes", host.windows().contains(hint));
        }
    }
}

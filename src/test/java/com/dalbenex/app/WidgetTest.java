package com.dalbenex.app;

import static com.dalbenex.app.AppHost.icon;
import static com.dalbenex.app.AppHost.text;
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
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.utils.ActionStore;
import com.dalbenex.app.views.BubbleManager;
import com.dalbenex.app.views.CommonOverlayView;
import com.dalbenex.app.views.RootLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

/** The widget: its pages, actions, edit panel, drags, clean memory, QR scanner and the usage-access hint. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private static final List<String> QUICK = Arrays.asList(
            "Search", "Lock screen", "Screenshot", "Home", "Share location", "Hotspot", "Auto-brightness");

    private final AppHost host = new AppHost();

    /** Launches with a camera and two social apps, skips the tutorial, opens the widget, closes its hint. */
    private RootLayout open() {
        PackageManager pm = host.app.getPackageManager();
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        for (String name : new String[] {"co.vine.android", "com.twitter.android"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(pm).installPackage(info);
        }
        host.launchPastTutorial();
        RootLayout root = reopen();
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
        return root.getVisibility() == View.VISIBLE && !host.get(BubbleManager.class).isVisible();
    }

    private void back(View window) {
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.advance(600);
    }

    private RecyclerView page(RootLayout root, int position) {
        ViewPager pager = root.findViewById(R.id.category_pager);
        pager.setCurrentItem(position, false);
        host.advance(100);
        return pager.findViewWithTag("Item" + position);
    }

    /** The labels a page shows, in order. */
    private List<String> labels(RootLayout root, int position) {
        RecyclerView page = page(root, position);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < page.getChildCount(); i++) {
            CharSequence label = ((TextView) page.getChildAt(i).findViewById(R.id.action_name)).getText();
            if (label.length() > 0) {
                labels.add(label.toString());
            }
        }
        return labels;
    }

    private View addCell(RootLayout root, int position) {
        RecyclerView page = page(root, position);
        View cell = page.getChildAt(page.getChildCount() - 1);
        assertEquals("Add", cell.getTag());
        return cell;
    }

    private List<String> saved(int category) {
        List<String> names = new ArrayList<>();
        for (Object action : host.get(ActionStore.class).loadActions(category)) {
            names.add(((BaseAction) action).getName2());
        }
        return names;
    }

    private static float[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /** A finger held on a view until the long press, moved in steps to a point of the window, and lifted. */
    private void drag(RootLayout root, View from, float[] to) {
        float[] start = centre(from);
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, start[0], start[1], 0));
        host.advance(600);
        for (int step = 1; step <= 8; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    start[0] + (to[0] - start[0]) * step / 8, start[1] + (to[1] - start[1]) * step / 8, 0));
            host.advance(20);
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to[0], to[1], 0));
        host.advance(600);
    }

    /** A tap at a point of the widget's window; its raw coordinates are the screen's, as on a device. */
    private void tap(RootLayout root, float x, float y) {
        int[] window = new int[2];
        root.getLocationOnScreen(window);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x + window[0], y + window[1], 0);
            event.offsetLocation(-window[0], -window[1]);
            root.dispatchTouchEvent(event);
        }
        host.advance(600);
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
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(pager.getAdapter().getPageTitle(i).toString());
        }
        assertEquals(Arrays.asList("Quick", "Social", "Frequent", "Tools", "Notifications"), titles);
        assertEquals(QUICK, labels(root, 0));
        assertEquals(Arrays.asList("Post a Vine", "Send a photo", "Messenger", "Save a link", "Twitter", "Facebook"),
                labels(root, 1));
        assertEquals(Arrays.asList("QR scanner", "Clean memory", "Silent mode", "Wi-Fi"), labels(root, 3));

        back(root);
        assertFalse(shown(root));
        assertTrue(host.get(BubbleManager.class).isVisible());

        root = reopen();
        tap(root, 10, root.findViewById(R.id.container).getBottom() + 40);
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
        page(root, 3);
        AudioManager audio = (AudioManager) host.app.getSystemService(Context.AUDIO_SERVICE);
        host.touch(icon(root, "Silent mode"), 0, 0, 50);
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        assertTrue(icon(root, "Silent mode").isSelected());
        assertTrue(shown(root));

        // A group of one subaction, named after it, runs it.
        page(root, 1);
        host.touch(icon(root, "Post a Vine"), 0, 0, 50);
        assertEquals(new ComponentName("co.vine.android", "co.vine.android.RecordingActivity"), host.lastStarted().getComponent());
        assertFalse(shown(root));

        // A group whose app is missing opens the app's store page.
        root = reopen();
        host.touch(icon(root, "Messenger"), 0, 0, 50);
        assertEquals(Uri.parse("market://details?id=com.facebook.orca"), host.lastStarted().getData());
        assertFalse(shown(root));

        // A group of several opens the subactions panel, which runs the chosen one.
        root = reopen();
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
        host.touch(addCell(root, 0), 0, 0, 50);
        View panel = root.findViewById(R.id.edit_actions_layout);
        assertTrue(panel.isShown());
        assertEquals("Quick actions", ((TextView) panel.findViewById(R.id.header_title)).getText().toString());
        TextView counter = panel.findViewById(R.id.added_counter);
        assertEquals("7/8", counter.getText().toString());

        host.touch(text(panel, "Camera"), 0, 0, 50);
        assertEquals("8/8", counter.getText().toString());
        host.touch(text(panel, "Search"), 0, 0, 50);
        assertEquals("7/8", counter.getText().toString());
        host.touch(panel.findViewById(R.id.header_back_button), 0, 0, 50);
        host.advance(600);
        List<String> edited = new ArrayList<>(QUICK.subList(1, QUICK.size()));
        edited.add("Camera");
        assertEquals(edited, labels(root, 0));

        back(root);
        assertTrue(new File(host.app.getExternalFilesDir(null), "fpl/act_prefs1").exists());
        assertEquals(edited, saved(1));
        root = reopen();
        assertEquals(edited, labels(root, 0));
    }

    @Test
    public void aGroupEditedInTheEditPanelRunsItsChoiceAndStillOffersAllItsSubactions() {
        RootLayout root = open();
        host.touch(addCell(root, 1), 0, 0, 50);
        host.touch(text(root, "Twitter"), 0, 0, 50);
        View subactions = root.findViewById(R.id.edit_subactions_layout);
        host.touch(text(subactions, "Lists"), 0, 0, 50);
        host.touch(subactions.findViewById(R.id.header_back_button), 0, 0, 50);
        host.advance(600);
        host.touch(root.findViewById(R.id.edit_actions_layout).findViewById(R.id.header_back_button), 0, 0, 50);
        host.advance(600);

        host.touch(icon(root, "Twitter"), 0, 0, 50);
        RecyclerView running = root.findViewById(R.id.subactions_layout).findViewById(R.id.subactions_list);
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < running.getChildCount(); i++) {
            offered.add(((TextView) running.getChildAt(i).findViewById(R.id.title_view)).getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("Tweet", "Tweet a photo", "Profile", "Discover")), new HashSet<>(offered));
        back(root);

        host.touch(addCell(root, 1), 0, 0, 50);
        host.touch(text(root, "Twitter"), 0, 0, 50);
        RecyclerView choices = root.findViewById(R.id.edit_subactions_layout).findViewById(R.id.subactions);
        assertEquals("Lists can be chosen again", 5, choices.getAdapter().getItemCount());
    }

    @Test
    public void aDragReordersOrRemovesAnItem() {
        RootLayout root = open();
        drag(root, icon(root, "Home"), centre(icon(root, "Lock screen")));
        assertEquals(Arrays.asList("Search", "Home", "Lock screen", "Screenshot", "Share location", "Hotspot",
                "Auto-brightness"), labels(root, 0));

        View remove = root.findViewById(R.id.remove_container);
        assertTrue("the remove area lies below the widget",
                centre(remove)[1] > centre(root.findViewById(R.id.container))[1]);
        drag(root, icon(root, "Hotspot"), new float[] {centre(icon(root, "Hotspot"))[0], centre(remove)[1]});
        List<String> left = Arrays.asList("Search", "Home", "Lock screen", "Screenshot", "Share location", "Auto-brightness");
        assertEquals(left, labels(root, 0));
        assertEquals(0f, root.findViewById(R.id.remove_and_configure).getAlpha(), 0.01f);

        back(root);
        assertEquals(left, saved(1));
    }

    @Test
    public void cleanMemoryStopsBackgroundAppsAndToastsTheResult() throws InterruptedException {
        RootLayout root = open();
        page(root, 3);
        ActivityManager activities = (ActivityManager) host.app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(activities).setProcesses(Arrays.asList(
                new ActivityManager.RunningAppProcessInfo("com.example.idle", 4242, new String[] {"com.example.idle"})));
        // Frames wait for the clock, so the toast stays until time passes.
        ShadowChoreographer.setPaused(true);
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long done = tasks.getCompletedTaskCount();

        host.touch(icon(root, "Clean memory"), 0, 0, 50);
        for (int i = 0; i < 1000 && tasks.getCompletedTaskCount() == done; i++) {
            Thread.sleep(10);
        }
        host.settle();
        assertEquals("com.example.idle", shadowOf(activities).getBackgroundPackage());
        View toast = host.windows().get(host.windows().size() - 1);
        assertEquals("Memory is already clean", ((TextView) toast.findViewById(R.id.toast_text)).getText().toString());

        for (int frame = 0; frame < 60; frame++) {
            host.advance(50);
        }
        assertFalse(host.windows().contains(toast));
        assertTrue("the widget stays open", shown(root));
    }

    @Test
    public void theQrScannerOpensAScannedLinkAndCloses() {
        RootLayout root = open();
        page(root, 3);
        host.touch(icon(root, "QR scanner"), 0, 0, 50);
        View panel = root.findViewById(R.id.panel_scanner);
        assertTrue(panel.isShown());
        ZBarScannerView scanner = panel.findViewById(R.id.zbar_scanner_view);

        scanner.onResult(new Result("http://example.com/menu"));
        host.advance(600);
        Intent chooser = host.lastStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://example.com/menu"), view.getData());
        assertFalse(shown(root));

        root = reopen();
        assertNull("the scanner closed itself", root.findViewById(R.id.panel_scanner));
        assertTrue(root.findViewById(R.id.main_view).isShown());
    }

    @Test
    public void scannedPhoneSmsAndTextCodesGoToTheirApps() {
        RootLayout root = open();
        List<Intent> sent = new ArrayList<>();
        for (String code : new String[] {"tel:5550100", "smsto:5550100:See you", "Meet at noon"}) {
            if (!shown(root)) {
                root = reopen();
            }
            page(root, 3);
            host.touch(icon(root, "QR scanner"), 0, 0, 50);
            ((ZBarScannerView) root.findViewById(R.id.zbar_scanner_view)).onResult(new Result(code));
            host.advance(600);
            sent.add(host.lastStarted());
        }
        Intent call = sent.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("tel:5550100"), call.getData());
        assertEquals(Intent.ACTION_SENDTO, sent.get(1).getAction());
        assertEquals(Uri.parse("smsto:5550100"), sent.get(1).getData());
        assertEquals("See you", sent.get(1).getStringExtra("sms_body"));
        Intent share = sent.get(2).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Meet at noon", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void whenOnlyTheSecuritySettingsOpenAHintShowsOverThem() {
        AppOpsManager ops = (AppOpsManager) host.app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), host.app.getPackageName(),
                AppOpsManager.MODE_DEFAULT);
        RootLayout root = open();
        // This system has no usage access screen, only the security settings.
        shadowOf(host.app).checkActivities(true);
        ComponentName security = new ComponentName("com.android.settings", "com.android.settings.Settings$SecuritySettingsActivity");
        shadowOf(host.app.getPackageManager()).addActivityIfNotPresent(security);
        shadowOf(host.app.getPackageManager()).addIntentFilterForActivity(security, new IntentFilter(Settings.ACTION_SECURITY_SETTINGS));

        for (int ask = 0; ask < 2; ask++) {
            if (ask > 0) {
                root = reopen();
            }
            page(root, 2);
            host.touch(root.findViewById(R.id.frequent_enable), 0, 0, 50);
            assertEquals(security, host.lastStarted().getComponent());
            assertFalse(shown(root));
            View hint = host.windows().get(host.windows().size() - 1);
            assertTrue(hint instanceof CommonOverlayView);
            assertTrue(((TextView) hint.findViewById(R.id.common_overlay_text)).getText().toString()
                    .contains("Apps with usage access"));

            back(hint);
            assertFalse("the hint's window goes", host.windows().contains(hint));
        }
    }
}

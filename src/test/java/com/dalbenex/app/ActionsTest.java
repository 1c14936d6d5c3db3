/*
 * Robolectric tests that run the app end to end through AppHost. Each one launches past the
 * tutorial, opens the bubble's widget and taps icons by their labels. It then checks the intents
 * the app started, the lists ActionStore keeps, and whether the widget hid itself. MediaScanner
 * answers the app's calls to the MediaStore authority in the photo test, and classes turns action
 * lists into comparable strings.
 */
package com.dalbenex.app;

import static com.dalbenex.app.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.KeyguardManager;
import android.app.SearchManager;
import android.app.admin.DeviceAdminInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dalbenex.app.activities.ActionActivity;
import com.dalbenex.app.broadcast_receivers.ScreenLockAdminReceiver;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.utils.ActionStore;
import com.dalbenex.app.views.RootLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The action registries, the search panel, the take-photo step and the frequent apps page. */
@RunWith(RobolectricTestRunner.class)
public class ActionsTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own AppHost and
     * starts with no service, activities or recorded intents.
     */
    private final AppHost host = new AppHost();

    /** The system's media scanner, which the platform asks for the file a camera intent names. */
    public static class MediaScanner extends AppHost.ReadOnlyProvider {
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            // Whatever method is named, the reply carries the given path as a file Uri under
            // EXTRA_STREAM.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        @Override
        public boolean onCreate() {
            // True tells the platform the provider loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A query against this authority gets no cursor at all.
            return null;
        }
    }

    /** Each action's class with the classes of its subactions. */
    private static List<String> classes(List actions) {
        // One string per action: its simple class name followed by its subactions' class names, so
        // "A B C" for an action A with subactions B and C. Comparing two such lists checks order
        // and types, not names or other fields.
        List<String> classes = new ArrayList<>();
        for (Object object : actions) {
            BaseAction action = (BaseAction) object;
            StringBuilder line = new StringBuilder(action.getClass().getSimpleName());
            // A null subaction list leaves just the action's class name.
            if (action.subactions != null) {
                for (Object subaction : action.subactions) {
                    line.append(' ').append(subaction.getClass().getSimpleName());
                }
            }
            classes.add(line.toString());
        }
        return classes;
    }

    @Test
    public void everyRegistryLoadsItsDefaultsAndItsSavedListAfterARestart() {
        PackageManager pm = host.app.getPackageManager();
        // Set before launch so the default lists are built on a device that has these features.
        for (String feature : new String[] {PackageManager.FEATURE_CAMERA, PackageManager.FEATURE_CAMERA_FLASH,
                PackageManager.FEATURE_BLUETOOTH, PackageManager.FEATURE_TELEPHONY}) {
            shadowOf(pm).setSystemFeature(feature, true);
        }
        host.launchPastTutorial();
        ActionStore store = host.get(ActionStore.class);
        // Right after the first launch, categories 2 to 4 already hold these defaults, in this
        // order.
        assertEquals(Arrays.asList("Vine", "WhatsApp", "Messenger", "Pinterest", "Twitter", "Facebook"), host.saved(2));
        assertEquals(Arrays.asList("Flashlight", "QR scanner", "Clean memory", "Silent mode", "Bluetooth", "Wi-Fi"),
                host.saved(3));
        assertEquals(Arrays.asList("Search", "Save", "Share", "Translate"), host.saved(4));

        // The user keeps every action of the quick, social and tool registries. The saved lists
        // are read back as after a restart: each action and subaction made anew from its id.
        int[] sizes = {0, 12, 15, 9};
        // Index 0 of sizes is unused, so sizes[category] lines up: 12 actions in category 1, 15 in
        // 2, 9 in 3. Category 4 is checked above only for its defaults.
        for (int category = 1; category <= 3; category++) {
            List all = store.getCategoryActions(category);
            assertEquals(sizes[category], all.size());
            store.saveActions(all, category);
            // Saving each list whole and loading it back must give the same classes in the same
            // order.
            assertEquals(classes(all), classes(store.loadActions(category)));
        }
    }

    @Test
    public void searchPanelSearchesWithTheDefaultAndAChosenProvider() {
        host.launchPastTutorial();
        RootLayout widget = host.openWidget();
        host.tapIcon(widget, "Search");
        EditText box = widget.findViewById(R.id.search_box);
        assertTrue(box.isShown());
        box.setText("otters");
        // Simulates the keyboard's search key; the settle after it records the web search intent
        // for lastStarted.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        assertEquals(Intent.ACTION_WEB_SEARCH, host.lastStarted().getAction());
        assertEquals("otters", host.lastStarted().getStringExtra(SearchManager.QUERY));
        // Starting the search hides the widget's window.
        assertEquals(View.INVISIBLE, widget.getVisibility());

        // The widget reopens on the search panel.
        host.openWidget();
        // The box found before is still the one shown, so the panel's views survived the hiding.
        assertTrue(box.isShown());
        box.setText("badgers");
        // Tapping a provider searches at once with the text already typed, with no editor action.
        host.tapIcon(widget, "Search 12");
        assertEquals(Intent.ACTION_WEB_SEARCH, host.lastStarted().getAction());
        assertEquals("badgers", host.lastStarted().getStringExtra(SearchManager.QUERY));
    }

    @Test
    public void lockScreenLocksTheDeviceAsAnAdministratorThatMayOnlyLock() throws Exception {
        // The receiver's manifest meta-data is read into a DeviceAdminInfo to check its declared
        // policies: forcing a lock is declared, wiping data is not.
        ResolveInfo receiver = new ResolveInfo();
        receiver.activityInfo = host.app.getPackageManager().getReceiverInfo(
                new ComponentName(host.app, ScreenLockAdminReceiver.class), PackageManager.GET_META_DATA);
        DeviceAdminInfo admin = new DeviceAdminInfo(host.app, receiver);
        assertTrue(admin.usesPolicy(DeviceAdminInfo.USES_POLICY_FORCE_LOCK));
        assertFalse(admin.usesPolicy(DeviceAdminInfo.USES_POLICY_WIPE_DATA));

        host.launchPastTutorial();
        RootLayout widget = host.openWidget();
        host.tapIcon(widget, "Lock screen");
        // The keyguard reports the device locked, and the widget is hidden.
        assertTrue(((KeyguardManager) host.app.getSystemService(Context.KEYGUARD_SERVICE)).isDeviceLocked());
        assertEquals(View.INVISIBLE, widget.getVisibility());
    }

    @Test
    public void takePhotoSubactionGoesThroughTheCameraAndSharesTheImageToItsApp() {
        // Registered before launch so the app's call to the MediaStore authority gets an answer.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        // A launcher app with this package, which the test later expects as the share target.
        host.install("com.whatsapp", "WhatsApp");
        host.launchPastTutorial();
        RootLayout widget = host.openWidget();
        host.page(widget, 1);
        host.tapIcon(widget, "Send a photo");

        ActionActivity camera = host.activity(ActionActivity.class);
        assertNotNull(camera);
        Intent capture = host.lastStarted();
        // The first step starts the system camera from ActionActivity.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Made anew behind the camera (a rotation), it starts no second camera and takes its photo.
        camera.recreate();
        host.settle();
        assertSame(capture, host.lastStarted());
        camera = host.activity(ActionActivity.class);
        // RESULT_OK with null data: the image's location comes from the capture intent's
        // EXTRA_OUTPUT, not from the result.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        host.settle();

        Intent share = host.lastStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("image/png", share.getType());
        // The shared stream is the same Uri the camera was told to write to.
        assertEquals(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // After sharing, ActionActivity has finished and settle has destroyed it.
        assertNull(host.activity(ActionActivity.class));
    }

    @Test
    public void frequentAppsPageAsksForUsageAccessListsUsedAppsLaunchesOneAndStaysFresh() {
        host.install("org.otters", "Otters");
        host.install("org.badgers", "Badgers");
        // Badgers get 90000 ms against the otters' 60000 ms, so badgers should sort first.
        host.use("org.otters", 60000, 1);
        host.use("org.badgers", 90000, 1);
        // Usage access starts out denied.
        host.setUsageAccess(AppOpsManager.MODE_IGNORED);
        host.launchPastTutorial();
        RootLayout widget = host.openWidget();
        host.page(widget, 2);
        // Without usage access the page offers a switch, which opens the system's settings.
        widget.findViewById(R.id.frequent_enable).performClick();
        host.advance(600);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, host.lastStarted().getAction());
        assertEquals(View.INVISIBLE, widget.getVisibility());

        host.setUsageAccess(AppOpsManager.MODE_ALLOWED);
        widget = host.openWidget();
        host.page(widget, 2);
        View badgers = text(widget, "Badgers");
        View otters = text(widget, "Otters");
        assertNotNull(badgers);
        assertNotNull(otters);
        // Compares the rows holding the labels, not the labels themselves: a smaller x is further
        // left.
        assertTrue("the longest used comes first", ((View) badgers.getParent()).getX() < ((View) otters.getParent()).getX());
        host.tapIcon(widget, "Otters");
        // install registers each app's launcher activity as packageName.Main.
        assertEquals(new ComponentName("org.otters", "org.otters.Main"), host.lastStarted().getComponent());

        // Later usage reaches the page through the service's scheduled job.
        host.install("org.moles", "Moles");
        host.use("org.moles", 120000, 1);
        // Sends a start command with this action number to WidgetService and settles.
        host.sendAction(1006);
        widget = host.openWidget();
        host.page(widget, 2);
        assertNotNull(text(widget, "Moles"));
    }
}

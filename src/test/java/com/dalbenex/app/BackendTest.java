/*
 * Tests the app against a local stub backend. Each test starts a StubServer and points the app at
 * it through the dalbenex.api.url system property, and the After step clears that property before
 * stopping the server. Tests play the system's part by hand. runJob takes a job the app scheduled
 * under an id and calls QykJobService.onStartJob for it, and install hands PackageReceiver a
 * package-added intent. Both then call host.settle() so queued work finishes before assertions
 * read windows, settings, the TaskQueue or the server's recorded uploads.
 */
package com.dalbenex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalbenex.app.broadcast_receivers.PackageReceiver;
import com.dalbenex.app.services.QykJobService;
import com.dalbenex.app.tape.payload.TaskQueue;
import com.dalbenex.app.utils.SettingsHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** The backend: recommended apps after an install, and the usage-stats upload queue, run by the scheduled jobs. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    /**
     * JUnit builds a new test instance for every test, so each test gets its own host.
     */
    private final AppHost host = new AppHost();
    private StubServer server;

    @Before
    public void startBackend() throws IOException {
        server = StubServer.start();
        // This is set before any job runs so that every request goes to this server; a test may
        // point it elsewhere partway through.
        System.setProperty("dalbenex.api.url", server.backendUrl());
    }

    @After
    public void stopBackend() {
        // The property is cleared first, so a test that left it pointing at another server cannot
        // carry that into the next test.
        System.clearProperty("dalbenex.api.url");
        server.stop();
    }

    /** The system runs a job the app scheduled, as JobScheduler does when it is due. */
    private void runJob(int id) {
        // Robolectric keeps the jobs per context; the service scheduled them from its own.
        JobScheduler scheduler = (JobScheduler) host.service().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // getPendingJob returns null when nothing is scheduled under the id, so the assertNotNull
        // below fails with the id in its message instead of a NullPointerException later.
        JobInfo job = shadowOf(scheduler).getPendingJob(id);
        assertNotNull("job " + id + " is scheduled", job);
        assertEquals(QykJobService.class.getName(), job.getService().getClassName());
        // JobParameters has no public constructor, so it is built reflectively with only the job
        // id set. The parameter types and their order must match the constructor of the platform
        // version Robolectric runs, or the call fails.
        JobParameters params = ReflectionHelpers.callConstructor(JobParameters.class,
                ClassParameter.from(IBinder.class, null), ClassParameter.from(String.class, null),
                ClassParameter.from(int.class, id), ClassParameter.from(PersistableBundle.class, null),
                ClassParameter.from(Bundle.class, null), ClassParameter.from(ClipData.class, null),
                ClassParameter.from(int.class, 0), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(Uri[].class, null), ClassParameter.from(String[].class, null),
                ClassParameter.from(Network.class, null));
        // A new service is built and created for every run, so nothing carries over in the service
        // object from one run to the next.
        Robolectric.buildService(QykJobService.class).create().get().onStartJob(params);
        host.settle();
    }

    /** An app, labelled by its name's last part, is installed, and the system tells the app's receiver. */
    private void install(String packageName) {
        // The label is the text after the last dot: for "org.example.chatter", lastIndexOf gives
        // 11 and substring(12) gives "chatter". A name with no dot gives -1, so the whole name is
        // used.
        host.install(packageName, packageName.substring(packageName.lastIndexOf('.') + 1));
        // Robolectric registers the manifest's receivers with their actions only, so no receiver
        // matches a package: intent there; the system's delivery is played here.
        new PackageReceiver().onReceive(host.app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
        host.settle();
    }

    @Test
    public void installingAnAppShowsRecommendedAppsOfItsCategoryAndATapOpensTheStore() {
        host.launchPastTutorial();
        // The daily job introduces the device to the backend, which turns app recommendation on.
        runJob(1001);
        assertTrue(new SettingsHandler(host.app).isAppRecommendation());

        install("org.example.chatter");
        // The recommendation window appears only after the clock moves on.
        host.advance(300);

        // Windows are listed oldest first, so the newest one is the last entry.
        View window = host.windows().get(host.windows().size() - 1);
        assertTrue(host.describe(), window.getClass().getSimpleName().equals("RecommendedRootLayout"));
        assertEquals("chatter", ((TextView) window.findViewById(R.id.app_name)).getText().toString());
        assertEquals("Popular apps in Social", ((TextView) window.findViewById(R.id.recommended_title)).getText().toString());
        ViewPager pager = window.findViewById(R.id.recommended_grid);
        // The stub server's recommendations fill two pages of the pager.
        assertEquals(2, pager.getAdapter().getCount());
        RecyclerView page = (RecyclerView) pager.getChildAt(0);
        View first = page.getChildAt(0);
        // The first recommended entry names the installed package itself, numbered from 1.
        assertEquals("1. org.example.chatter", ((TextView) first.findViewById(R.id.recommended_name)).getText().toString());

        first.performClick();
        host.advance(300);
        Intent store = host.lastStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=org.example.chatter", store.getDataString());
        // An index of -1 means the tap removed the recommendation window as well as opening the
        // store.
        assertTrue(host.describe(), host.windows().indexOf(window) < 0);
    }

    @Test
    public void aScheduledRunUploadsThisDevicesUsageStatsAndAFailedUploadStaysQueued() throws IOException {
        // Usage access is granted before anything else, so the app can read the usage counts set
        // below.
        host.setUsageAccess(AppOpsManager.MODE_ALLOWED);
        host.install("org.example.chatter", "chatter");
        host.install("org.example.sudoku", "sudoku");
        // The last argument comes back as the uploaded count: 7 for chatter and 3 for sudoku in
        // the check below.
        host.use("org.example.chatter", 600000, 7);
        host.use("org.example.sudoku", 600000, 3);
        host.launchPastTutorial();
        // The widget lists the frequent apps, which keeps them for the upload.
        host.openWidget();

        runJob(1002);
        TaskQueue queue = host.get(TaskQueue.class);
        // A successful upload removes its task from the queue.
        assertEquals(0, queue.size());
        List<Map<String, Object>> uploads = server.uploads();
        assertEquals(1, uploads.size());
        assertEquals(new SettingsHandler(host.app).getQykId(), uploads.get(0).get("id"));
        assertEquals("android", uploads.get(0).get("platform"));
        // Counts arrive as some Number type from the parsed upload, so intValue makes them equal
        // to the Integer values of Map.of. Map equality ignores order.
        Map<Object, Object> launches = new HashMap<>();
        for (Object app : (List<?>) uploads.get(0).get("apps")) {
            launches.put(((Map<?, ?>) app).get("package"), ((Number) ((Map<?, ?>) app).get("count")).intValue());
        }
        assertEquals(Map.of("org.example.chatter", 7, "org.example.sudoku", 3), launches);

        // The backend is away: the next run's upload fails and stays queued.
        StubServer gone = StubServer.start();
        System.setProperty("dalbenex.api.url", gone.backendUrl());
        gone.stop();
        runJob(1002);
        assertEquals(1, queue.size());
        // The original server still has only the first upload, which shows the failed one never
        // reached it.
        assertEquals(1, server.uploads().size());

        // Back again: the retry job uploads it and empties the queue.
        System.setProperty("dalbenex.api.url", server.backendUrl());
        // Job 1004 retries what is still in the queue, now against the restored URL.
        runJob(1004);
        assertEquals(0, queue.size());
        assertEquals(2, server.uploads().size());
    }

    @Test
    public void anAppTheBackendDoesNotKnowGetsEntertainmentAndNothingShowsWithRecommendationOff() {
        host.launchPastTutorial();
        runJob(1001);
        install("org.other.unknown");
        View window = host.windows().get(host.windows().size() - 1);
        // A package the stub backend does not know falls back to the Entertainment category.
        assertEquals("Popular apps in Entertainment", ((TextView) window.findViewById(R.id.recommended_title)).getText().toString());
        // A tap on the window itself dismisses it.
        window.performClick();
        assertTrue(host.windows().indexOf(window) < 0);

        // Recommendation is switched off through SettingsHandler directly, without going through
        // the settings screen.
        new SettingsHandler(host.app).setAppRecommendation(false);
        install("org.example.chatter");
        assertTrue(host.windows().indexOf(window) < 0);
    }
}

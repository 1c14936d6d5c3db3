/*
 * Drives the app through AppHost under Robolectric to check the first-run path. A first launch
 * opens the tutorial with the bubble hidden, and skipping or finishing the tutorial shows the
 * bubble; later launches skip the tutorial and the launcher activity finishes by itself. Other
 * tests step the tutorial pager to its last page, drag the bubble to an edge and check that the
 * edge is saved in settings, and send a wifi broadcast to see it arrive on the Otto bus as a
 * WifiStateEvent.
 */
package com.dalbenex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalbenex.app.activities.LauncherActivity;
import com.dalbenex.app.activities.TutorialActivity;
import com.dalbenex.app.events.WifiStateEvent;
import com.dalbenex.app.utils.SettingsHandler;
import com.dalbenex.app.views.BubbleManager;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Launch, tutorial, bubble and the system broadcasts that reach the service. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * JUnit creates a new instance for every test method, so each test gets its own host and
     * starts from a first launch.
     */
    private final AppHost host = new AppHost();

    @Test
    public void firstLaunchOpensTutorialThenLaunchesShowTheBubble() {
        host.launch();
        TutorialActivity tutorial = host.activity(TutorialActivity.class);
        assertNotNull(tutorial);
        assertFalse(host.get(BubbleManager.class).isVisible());

        // Skip must both close the tutorial and show the bubble, and both are checked only after
        // settle() has run the work the click posted.
        tutorial.findViewById(R.id.button_skip).performClick();
        host.settle();
        assertNull(host.activity(TutorialActivity.class));
        assertTrue(host.get(BubbleManager.class).isVisible());

        // The second launch must not show the tutorial again, so the state left by the skip has to
        // outlast the first launch.
        host.launch();
        assertNull(host.activity(TutorialActivity.class));
        host.advance(600);
        assertNull("the launcher closes itself", host.activity(LauncherActivity.class));
        assertTrue(host.get(BubbleManager.class).isVisible());
        assertNotNull(host.bubble());
    }

    @Test
    public void tutorialNextReachesDoneAndBubbleTapEndsIt() {
        host.launch();
        TutorialActivity tutorial = host.activity(TutorialActivity.class);
        ViewPager pager = tutorial.findViewById(R.id.view_pager);
        // last is the index of the final page: with 4 pages it is 3, so the loop clicks Next three
        // times, waiting 400 ms after each click before the next one.
        int last = pager.getAdapter().getCount() - 1;
        for (int i = 0; i < last; i++) {
            tutorial.findViewById(R.id.button_next).performClick();
            host.advance(400);
        }
        assertEquals(last, pager.getCurrentItem());
        // On the last page the Done button must be fully opaque, within 0.01.
        assertEquals(1f, tutorial.findViewById(R.id.button_done).getAlpha(), 0.01f);
        // On its last page the tutorial asks for a bubble tap, and the bubble shows.
        assertTrue(host.get(BubbleManager.class).isVisible());

        host.advance(400);
        // A touch with zero offsets acts as a tap on the bubble; the drag test below passes
        // non-zero offsets instead.
        host.touch(host.bubble(), 0, 0, 50);
        assertNull(host.activity(TutorialActivity.class));
    }

    @Test
    public void bubbleDragsSnapsToAnEdgeKeepsItAndFadesWhenIdle() {
        host.launchPastTutorial();
        View bubble = host.bubble();
        // An x above 0 is the right edge, because the left edge is x 0 (see the checks after the
        // drag).
        assertTrue("the default place is the right edge", host.get(BubbleManager.class).getLocationX() > 0);

        // The touch moves the bubble left and down, and it must end at x 0. The 3000 ms advance
        // also leaves the bubble idle long enough for its touch area to fade below alpha 0.5.
        host.touch(bubble, -200, 40, 400);
        host.advance(3000);
        assertEquals(0, host.get(BubbleManager.class).getLocationX());
        // A fresh SettingsHandler reads the stored value, so this proves the snapped x was saved
        // and not only kept by BubbleManager.
        assertEquals(0, new SettingsHandler(host.app).getLocationX());
        assertTrue("idle bubbles fade", host.bubbleTouchArea().getAlpha() < 0.5f);

        assertEquals(View.VISIBLE, host.openWidget().getVisibility());
    }

    @Test
    public void wifiBroadcastReachesTheService() {
        host.launch();
        final List<Integer> ids = new ArrayList<>();
        // Otto calls the @Subscribe method for every WifiStateEvent posted on the bus, and the
        // list collects the event ids in order.
        Object listener = new Object() {
            @Subscribe
            public void onEvent(WifiStateEvent event) {
                ids.add(event.id);
            }
        };
        // The listener is registered after launch, so only events from the broadcast below are
        // counted.
        host.get(Bus.class).register(listener);
        host.app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        host.settle();
        // One broadcast must give exactly one event, and its id must equal 1001.
        assertEquals(1, ids.size());
        assertEquals(1001, (int) ids.get(0));
    }
}

package com.dalbenex.app.utils;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.HitBuilders;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance per injector; trackers are created on first use and cached by TrackerType.
 */
@Singleton
public class AnalyticsTracker {

    private final Context context;

    /**
     * Keyed by TrackerType; this class only ever stores APP_TRACKER.
     */
    private final Map trackers = new HashMap();

    @Inject
    public AnalyticsTracker(Context context) {
        this.context = context;
    }

    /**
     * The first call creates the tracker and later calls return the same instance, so the screen
     * name set on it persists across all send methods.
     */
    private Tracker getDefaultTracker() {
        if (!trackers.containsKey(TrackerType.APP_TRACKER)) {
            Tracker tracker = GoogleAnalytics.getInstance(context).newTracker("UA-XXXXXXXX-X");
            trackers.put(TrackerType.APP_TRACKER, tracker);
        }
        return (Tracker) trackers.get(TrackerType.APP_TRACKER);
    }

    /**
     * Clears the persisted screen name first, so a name left by sendScreenView is not sent with
     * this event.
     */
    public void sendEvent(String category, String action, boolean nonInteraction) {
        Tracker tracker = getDefaultTracker();

        // This screen name value will remain set on the tracker and sent with
        // hits until it is set to a new value or to null.
        tracker.setScreenName(null);

        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder().setCategory(category)
                .setAction(action);
        if (nonInteraction) {
            eventBuilder.setNonInteraction(true);
        }

        tracker.send(eventBuilder.build());
    }

    /**
     * Same as sendEvent but attaches the given params map; the screen name is cleared first as
     * well.
     */
    public void sendEventWithParams(String category, String action, Map params) {
        Tracker tracker = getDefaultTracker();

        // This screen name value will remain set on the tracker and sent with
        // hits until it is set to a new value or to null.
        tracker.setScreenName(null);
        tracker.send(new HitBuilders.EventBuilder().setCategory(category)
                .setAction(action)
                .setAll(params)
                .build());
    }

    /**
     * Leaves the name set on the shared tracker; the other send methods reset it to null before
     * sending.
     */
    public void sendScreenView(String name) {
        Tracker tracker = getDefaultTracker();

        // This screen name value will remain set on the tracker and sent with
        // hits until it is set to a new value or to null.
        tracker.setScreenName(name);

        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @SuppressWarnings("unused")
    public void sendTiming(String category, String name, long valueInMs) {
        Tracker tracker = getDefaultTracker();

        // This screen name value will remain set on the tracker and sent with
        // hits until it is set to a new value or to null.
        tracker.setScreenName(null);

        tracker.send(new HitBuilders.TimingBuilder(category,
                name,
                valueInMs).build());
    }

}

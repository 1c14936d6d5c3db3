/*
 * Tests the widget's two location quick actions against Robolectric's location manager, with fixes
 * set by the test. Share location lists share targets ordered by stored use counts, copies or
 * sends a link built from the fix, and adds one to the count of the chosen target. Rides nearby
 * fetches products from a local StubServer whose address is passed through a system property, and
 * a tapped product starts a pickup link. With no fix the action waits for the next one, and with
 * location off it opens the location settings. The helpers turn the subactions panel into one text
 * line per row, so whole lists can be compared as strings.
 */
package com.dalbenex.app;

import static com.dalbenex.app.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbenex.app.uber.ProductsRequest;
import com.dalbenex.app.utils.ActionStore;
import com.dalbenex.app.views.WidgetHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Share my location and rides near me, from the widget's quick actions to the lists they open. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    private final AppHost host = new AppHost();
    /**
     * The shadow of this manager is used to push fixes and to switch location off.
     */
    private final LocationManager locationManager =
            (LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE);
    private StubServer server;

    /**
     * Clearing the property and stopping the server keeps a later test from reading an old
     * address; server is still null in tests that never call openRides.
     */
    @After
    public void stopServer() {
        System.clearProperty(ProductsRequest.RIDES_URL_PROPERTY);
        if (server != null) {
            server.stop();
        }
    }

    private View widget() {
        // The helpers take the first window the host reports to be the widget.
        return host.windows().get(0);
    }

    private void setFix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        // The shadow manager reports this fix as the last known location and passes it to
        // registered listeners, so setFix also ends a wait for a fix.
        shadowOf(locationManager).simulateLocation(fix);
    }

    /** A tap on the icon of a quick action (the first pager page). */
    private void tapQuickAction(String name) {
        // The page tagged Item0 holds the quick actions, and tapIcon finds the icon by its label
        // on that page.
        host.tapIcon(widget().findViewById(R.id.category_pager).findViewWithTag("Item0"), name);
    }

    /** The texts of the list rows shown in the subactions panel, one string a row. */
    private List<String> rows() {
        RecyclerView list = subactionsList();
        List<String> rows = new ArrayList<>();
        // Only attached children are read, so rows scrolled out of view are missing; the rides
        // test scrolls before it reads the last row.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    /** The list of the subactions panel (the main panel has a list of that id too). */
    private RecyclerView subactionsList() {
        return widget().findViewById(R.id.subactions_layout).findViewById(R.id.subactions_list);
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            // A hidden TextView gives an empty string, so hidden labels drop out of the row text.
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
        }
        StringBuilder out = new StringBuilder();
        // Walks the tree depth-first and joins non-empty texts with " | ": a row holding "4 min
        // away", a hidden label and "Compact" gives "4 min away | Compact". A view that is neither
        // a TextView nor a ViewGroup gives "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) {
                out.append(out.length() > 0 ? " | " : "").append(text);
            }
        }
        return out.toString();
    }

    /**
     * The text is found inside the subactions list, and the click goes to its parent, the row, not
     * to the label.
     */
    private void clickRow(String text) {
        ((View) text(subactionsList(), text).getParent()).performClick();
        host.settle();
    }

    /**
     * With the ride service stand-in running, the rides action is added to the quick page in its
     * edit panel (it is not there at first), and tapped with the given fix.
     */
    private void openRides(double latitude, double longitude) throws IOException {
        // The server starts first so its address can go into the property before the app launches;
        // stopServer undoes both.
        server = StubServer.start();
        System.setProperty(ProductsRequest.RIDES_URL_PROPERTY, server.ridesUrl());
        host.launchPastTutorial();
        host.openWidget();
        // The Add item on the first page opens the edit panel that lists the actions that can be
        // added.
        widget().findViewById(R.id.category_pager).findViewWithTag("Item0").findViewWithTag("Add").performClick();
        host.advance(600);
        RecyclerView choices = widget().findViewById(R.id.actions_recycler_view);
        // Scrolling to the last choice gets its row attached, because the text lookup only finds
        // views that are laid out.
        choices.scrollToPosition(choices.getAdapter().getItemCount() - 1);
        host.settle();
        ((View) text(choices, "Rides nearby").getParent()).performClick();
        // Back leaves the edit panel and returns to the quick page, which now shows the new
        // action.
        widget().findViewById(R.id.header_back_button).performClick();
        host.advance(600);
        // The fix is set only after the action is added and just before the tap, so the request
        // uses these coordinates.
        setFix(latitude, longitude);
        tapQuickAction("Rides nearby");
    }

    private void back() {
        // The back button is looked up inside subactions_layout so it is that panel's
        // header_back_button that gets the click.
        widget().findViewById(R.id.subactions_layout).findViewById(R.id.header_back_button).performClick();
        host.advance(600);
    }

    private String emptyText() {
        TextView empty = widget().findViewById(R.id.subactions_layout).findViewById(R.id.empty);
        // A hidden empty view gives "", so a test that expects a message fails if the list shows
        // instead.
        return empty.getVisibility() == View.VISIBLE ? empty.getText().toString() : "";
    }

    @Test
    public void shareLocationListsTargetsByUseWithTheMapsLinkCopiesAndSends() throws Exception {
        host.addShareTarget("org.example.chat", "Chat");
        host.addShareTarget("org.example.mail", "Mail");
        host.launchPastTutorial();
        // Counts are keyed by the target's activity class name or by CopyToClipboard and stored
        // under "shr_loc". Mail 3, CopyToClipboard 1 and Chat with no entry give the order Mail,
        // Copy to clipboard, Chat.
        Map<String, Integer> used = new HashMap<>();
        used.put("org.example.mail.ShareActivity", 3);
        used.put("CopyToClipboard", 1);
        host.get(ActionStore.class).saveCounts(used, "shr_loc");
        host.openWidget();
        setFix(52.52, 13.405);
        tapQuickAction("Share location");
        assertEquals(Arrays.asList("Mail", "Copy to clipboard", "Chat"), rows());
        // A reused row bound to Chat, then to Copy to clipboard before Chat's label has loaded.
        RecyclerView list = subactionsList();
        // The row at position 0 is bound to position 2 and then to position 1. Once the work
        // posted by these binds has run, it must show only the text of the last bind.
        RecyclerView.ViewHolder reused = list.findViewHolderForAdapterPosition(0);
        list.getAdapter().onBindViewHolder(reused, 2);
        list.getAdapter().onBindViewHolder(reused, 1);
        host.settle();
        assertEquals("Copy to clipboard", texts(reused.itemView));

        // The expected link carries the fix twice, as q and as ll.
        String link = "http://maps.google.com/maps?q=52.52,13.405&ll=52.52,13.405";
        clickRow("Copy to clipboard");
        ClipboardManager clipboard = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Picking a row ends the action by closing the widget.
        assertFalse("the widget closes", host.get(WidgetHandler.class).isShown());

        host.openWidget();
        tapQuickAction("Share location");
        clickRow("Chat");
        Intent sent = host.lastStarted();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The send intent names Chat's package, so it goes straight to that app without a chooser.
        assertEquals("org.example.chat", sent.getPackage());
        assertEquals(link, sent.getStringExtra(Intent.EXTRA_TEXT));
        // After the two picks Chat goes from no entry to 1 and CopyToClipboard from 1 to 2.
        Map counts = host.get(ActionStore.class).loadCounts("shr_loc");
        assertEquals(1, counts.get("org.example.chat.ShareActivity"));
        assertEquals(2, counts.get("CopyToClipboard"));
    }

    @Test
    public void ridesListShowsTheProductsAndEstimatesForTheFix() throws IOException {
        openRides(52.50, 13.40);
        assertEquals("Uber rides", ((TextView) widget().findViewById(R.id.subactions_layout).findViewById(R.id.header_title)).getText().toString());
        // Each row reads estimate, name, description and price per distance, in that order.
        assertEquals(Arrays.asList(
                "4 min away | Compact | Small car for up to 3 | EUR 1.1 per km",
                "10 min away | Comfort | Roomy car for up to 4 | EUR 1.6 per km"), rows().subList(0, 2));
        RecyclerView list = subactionsList();
        // Four rows in all; the assertion message says a city cab far away is left out.
        assertEquals("no city cab far away", 4, list.getAdapter().getItemCount());
        list.scrollToPosition(3);
        host.settle();
        List<String> rows = rows();
        // The last row has no estimate part and shows "No price per distance", so a product
        // without a price still gets a row.
        assertEquals("no car: no estimate, no price", "Bike courier | Parcels across town | No price per distance", rows.get(rows.size() - 1));

        // Tapping Van starts a pickup URI with action setPickup, the product id p-van and the fix
        // as pickup coordinates, written as 52.5 and 13.4.
        clickRow("Van");
        Intent pickup = host.lastStarted();
        assertEquals("uber", pickup.getData().getScheme());
        assertEquals("setPickup", pickup.getData().getQueryParameter("action"));
        assertEquals("p-van", pickup.getData().getQueryParameter("product_id"));
        assertEquals("52.5", pickup.getData().getQueryParameter("pickup[latitude]"));
        assertEquals("13.4", pickup.getData().getQueryParameter("pickup[longitude]"));
    }

    @Test
    public void ridesListTellsWhenNoCarIsNearAndWhenTheServiceFails() throws IOException {
        // At 0,0 the list is empty and the empty view shows the no-drivers text.
        openRides(0, 0);
        assertEquals("There are currently no available drivers.", emptyText());

        // With the server stopped, the request made by tapping the action again fails, and the
        // empty view shows the failure text instead.
        server.stop();
        back();
        tapQuickAction("Rides nearby");
        assertEquals("Failed to find available drivers.", emptyText());
    }

    @Test
    public void withoutACachedFixTheNextFixIsAwaitedAndLocationOffOpensItsSettings() {
        host.addShareTarget("org.example.chat", "Chat");
        host.launchPastTutorial();
        host.openWidget();
        tapQuickAction("Share location");
        // With no fix yet, a toast is shown and the panel waits. setFix and settle then deliver
        // the fix and the list fills, with Chat before Copy to clipboard because no counts are
        // stored.
        assertEquals("Current location not available. Try again later.", ShadowToast.getTextOfLatestToast());
        setFix(40.7128, -74.006);
        host.settle();
        assertEquals(Arrays.asList("Chat", "Copy to clipboard"), rows());

        back();
        // With location off, the tap starts the location source settings and closes the widget
        // instead of waiting for a fix.
        shadowOf(locationManager).setLocationEnabled(false);
        tapQuickAction("Share location");
        Intent settings = host.lastStarted();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        assertFalse("the widget closes", host.get(WidgetHandler.class).isShown());
    }
}

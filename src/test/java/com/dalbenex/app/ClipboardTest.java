/*
 * Tests the sheet that opens when text reaches the clipboard. Each test copies through the real
 * ClipboardManager and moves the clock 300 ms so the app can react. sheet() finds the sheet among
 * host's windows and returns null once it has closed. The helpers read and tap its two lists:
 * items_list holds the four actions, and expand_items_list holds the choices an action opens.
 * Intents the app started are read back through host.lastStarted().
 */
package com.dalbenex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalbenex.app.utils.ActionStore;
import com.dalbenex.app.views.ClipboardRootLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The clipboard assistant: a copied text opens a sheet of actions on it. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardTest {

    private final AppHost host = new AppHost();

    @Before
    public void installShareTargets() {
        // Of these three targets, Share lists Mail and Chat and Save lists only Keep, as the tests
        // below check.
        host.addShareTarget("org.example.mail", "Mail");
        host.addShareTarget("com.google.android.keep", "Keep");
        host.addShareTarget("org.example.chat", "Chat");
    }

    private void copy(String text) {
        ((ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", text));
        // Without this advance the sheet is not yet shown when the caller looks for it.
        host.advance(300);
    }

    /** A copied image: a clip with no text. */
    private void copyImage() {
        ((ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newRawUri("image", Uri.parse("content://media/1")));
        host.advance(300);
    }

    /**
     * This returns the first ClipboardRootLayout or null. rows, tapAction and tapRow all assume a
     * sheet is showing and fail with a NullPointerException otherwise.
     */
    private ClipboardRootLayout sheet() {
        for (View window : host.windows()) {
            if (window instanceof ClipboardRootLayout) {
                return (ClipboardRootLayout) window;
            }
        }
        return null;
    }

    /** The texts of a list's rows, top to bottom. */
    private String rows(int listId, int textId) {
        // The texts are joined with commas, for example "Search,Save,Share,Translate".
        return String.join(",", AppHost.texts(sheet().findViewById(listId), textId));
    }

    /** A tap on an action of the sheet (its list: a name can also title the list an action opened). */
    private void tapAction(String name) {
        // The search is limited to items_list, so the title of a list an action opened is never
        // taken for the action of the same name.
        host.tapIcon(sheet().findViewById(R.id.items_list), name);
    }

    private void tapRow(int index) {
        RecyclerView list = sheet().findViewById(R.id.expand_items_list);
        // getChildAt counts laid-out children, so the index is a visible position; this holds
        // while the few rows here all fit.
        list.getChildAt(index).performClick();
        host.advance(300);
    }

    @Test
    public void copiedTextShowsTheFourActionsAndTheHintOnce() {
        host.launchPastTutorial();
        // Before any copy there is no sheet.
        assertNull(sheet());
        copy("hello");
        assertNotNull(host.describe(), sheet());
        assertEquals("Search,Save,Share,Translate", rows(R.id.items_list, R.id.action_name));
        View hint = sheet().findViewById(R.id.tutorial_overlay);
        assertEquals(View.VISIBLE, hint.getVisibility());
        hint.performClick();
        // The hint shows on the first sheet, and one tap hides it.
        assertEquals(View.GONE, hint.getVisibility());

        // The touch lands at the sheet's top-left, which counts as above the sheet and closes it.
        host.touch(sheet(), 0, 0, 50);
        host.advance(300);
        assertNull("a tap above the sheet closes it", sheet());

        copy("again");
        assertNotNull(sheet());
        // The second sheet keeps the hint hidden, so it is shown only once.
        assertEquals(View.GONE, sheet().findViewById(R.id.tutorial_overlay).getVisibility());
    }

    @Test
    public void aClipWithNoTextAddsNoWindowAndTheNextTextShowsTheSheet() {
        host.launchPastTutorial();
        int windows = host.windows().size();
        // Neither an empty text nor an image may add a window.
        copy("");
        copyImage();
        assertEquals(host.describe(), windows, host.windows().size());

        copy("Parcel locker 31, code 5521");
        assertNotNull(host.describe(), sheet());
        assertEquals("Search,Save,Share,Translate", rows(R.id.items_list, R.id.action_name));

        // An image copied while the sheet shows leaves no text to search for or translate.
        copyImage();
        tapAction(host.app.getString(R.string.action_search_name));
        tapRow(0);
        assertEquals("", host.lastStarted().getStringExtra(SearchManager.QUERY));
        // Text is copied again because the search row closed the sheet, and the image then clears
        // it before Translate.
        copy("Parcel locker 31");
        copyImage();
        tapAction(host.app.getString(R.string.action_translate_name));
        assertEquals(Intent.ACTION_VIEW, host.lastStarted().getAction());
        assertEquals("", host.lastStarted().getData().getQueryParameter("q"));
    }

    @Test
    public void searchListsTheProvidersAndSearchesTheText() {
        host.launchPastTutorial();
        copy("otters");
        tapAction(host.app.getString(R.string.action_search_name));
        // The first provider in the list is search_provider_1.
        assertTrue(rows(R.id.expand_items_list, R.id.title_view).startsWith(host.app.getString(R.string.search_provider_1_name)));
        tapRow(0);
        // The search goes out as ACTION_WEB_SEARCH with the copied text as its QUERY extra, and
        // the sheet closes.
        assertEquals(Intent.ACTION_WEB_SEARCH, host.lastStarted().getAction());
        assertEquals("otters", host.lastStarted().getStringExtra(SearchManager.QUERY));
        assertNull(sheet());
    }

    @Test
    public void shareSendsTheTextAndRanksTheTargetsByUse() {
        host.launchPastTutorial();
        copy("first");
        tapAction(host.app.getString(R.string.action_share_name));
        // Keep is not in Share's list. Before any use the order is Mail then Chat; picking Chat at
        // index 1 moves it to the top next time.
        assertEquals("Mail,Chat", rows(R.id.expand_items_list, R.id.title_view));
        tapRow(1);
        Intent sent = host.lastStarted();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("org.example.chat", sent.getPackage());
        assertEquals("first", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(sheet());

        copy("second");
        tapAction(host.app.getString(R.string.action_share_name));
        assertEquals("Chat,Mail", rows(R.id.expand_items_list, R.id.title_view));
        tapRow(0);
        assertEquals("second", host.lastStarted().getStringExtra(Intent.EXTRA_TEXT));
        // Use counts are kept under "clp_usage", keyed by the target's activity name. Two shares
        // to Chat give 2.
        assertEquals(2, (int) host.get(ActionStore.class).loadCounts("clp_usage")
                .get("org.example.chat.ShareActivity"));
    }

    @Test
    public void saveListsOnlyTheSupportedNoteApps() {
        host.launchPastTutorial();
        copy("note");
        tapAction(host.app.getString(R.string.action_save_name));
        assertEquals(host.app.getString(R.string.action_save_name),
                ((TextView) sheet().findViewById(R.id.expanded_title)).getText().toString());
        // Save opens a list titled with the action's name, and only Keep appears in it.
        assertEquals("Keep", rows(R.id.expand_items_list, R.id.title_view));
        tapRow(0);
        assertEquals("com.google.android.keep", host.lastStarted().getPackage());
        assertEquals("note", host.lastStarted().getStringExtra(Intent.EXTRA_TEXT));
        // This is the last message logged under the Analytics tag, which must name the action the
        // choice was made in.
        String hit = ShadowLog.getLogsForTag("Analytics").get(ShadowLog.getLogsForTag("Analytics").size() - 1).msg;
        assertTrue(hit, hit.contains(" in " + host.app.getString(R.string.action_save_name) + " action"));
    }

    @Test
    public void translateOpensATranslationOfTheText() {
        host.launchPastTutorial();
        copy("bonjour");
        tapAction(host.app.getString(R.string.action_translate_name));
        Intent sent = host.lastStarted();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        // Translate opens a VIEW uri whose q parameter carries the copied text, and the sheet
        // closes.
        assertEquals("bonjour", sent.getData().getQueryParameter("q"));
        assertNull(sheet());
    }

    @Test
    public void backClosesTheListThenTheSheet() {
        host.launchPastTutorial();
        copy("text");
        tapAction(host.app.getString(R.string.action_share_name));
        View list = sheet().findViewById(R.id.expand_items_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        host.back(sheet());
        // The first back only hides the opened list, as INVISIBLE rather than GONE, and brings
        // back the action list.
        assertEquals(View.INVISIBLE, list.getVisibility());
        assertEquals(View.VISIBLE, sheet().findViewById(R.id.items_list).getVisibility());
        host.back(sheet());
        // The second back closes the whole sheet.
        assertNull(sheet());
    }

    @Test
    public void nothingShowsWhileTheAssistantIsOff() {
        host.launchPastTutorial();
        // Settings are opened from the widget's settings button. The 600 ms advance lets the
        // settings window appear before its toggle is looked up in the first window.
        host.openWidget().findViewById(R.id.settings_button).performClick();
        host.advance(600);
        host.windows().get(0).findViewById(R.id.toggle_clipboard_assistant).performClick();
        host.settle();
        copy("quiet");
        // With the assistant switched off, a copy opens no sheet.
        assertNull(sheet());
    }
}

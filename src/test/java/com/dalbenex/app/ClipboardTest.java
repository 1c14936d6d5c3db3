package com.dalbenex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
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
        addShareTarget("org.example.mail", "Mail");
        addShareTarget("com.google.android.keep", "Keep");
        addShareTarget("org.example.chat", "Chat");
    }

    private void addShareTarget(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(host.app.getPackageManager()).installPackage(info);
        ResolveInfo resolve = new ResolveInfo();
        resolve.nonLocalizedLabel = label;
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = pkg;
        resolve.activityInfo.name = pkg + ".ShareActivity";
        resolve.activityInfo.applicationInfo = info.applicationInfo;
        shadowOf(host.app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), resolve);
    }

    private void copy(String text) {
        ((ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", text));
        host.advance(300);
    }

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
        RecyclerView list = sheet().findViewById(listId);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(out.length() == 0 ? "" : ",")
                    .append(((TextView) list.getChildAt(i).findViewById(textId)).getText());
        }
        return out.toString();
    }

    private void tapAction(String name) {
        RecyclerView list = sheet().findViewById(R.id.items_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.action_name)).getText().toString().equals(name)) {
                row.findViewById(R.id.action_icon).performClick();
                host.advance(300);
                return;
            }
        }
        throw new AssertionError("no action " + name + " in " + host.describe());
    }

    private void tapRow(int index) {
        RecyclerView list = sheet().findViewById(R.id.expand_items_list);
        list.getChildAt(index).performClick();
        host.advance(300);
    }

    @Test
    public void copiedTextShowsTheFourActionsAndTheHintOnce() {
        host.launchPastTutorial(R.id.button_skip, 0);
        assertNull(sheet());
        copy("hello");
        assertNotNull(host.describe(), sheet());
        assertEquals("Search,Save,Share,Translate", rows(R.id.items_list, R.id.action_name));
        View hint = sheet().findViewById(R.id.tutorial_overlay);
        assertEquals(View.VISIBLE, hint.getVisibility());
        hint.performClick();
        assertEquals(View.GONE, hint.getVisibility());

        host.touch(sheet(), 0, 0, 50);
        host.advance(300);
        assertNull("a tap above the sheet closes it", sheet());

        copy("again");
        assertNotNull(sheet());
        assertEquals(View.GONE, sheet().findViewById(R.id.tutorial_overlay).getVisibility());
    }

    @Test
    public void searchListsTheProvidersAndSearchesTheText() {
        host.launchPastTutorial(R.id.button_skip, 0);
        copy("otters");
        tapAction(host.app.getString(R.string.action_search_name));
        assertTrue(rows(R.id.expand_items_list, R.id.title_view).startsWith(host.app.getString(R.string.search_provider_1_name)));
        tapRow(0);
        assertEquals(Intent.ACTION_WEB_SEARCH, host.lastStarted().getAction());
        assertEquals("otters", host.lastStarted().getStringExtra(SearchManager.QUERY));
        assertNull(sheet());
    }

    @Test
    public void shareSendsTheTextAndRanksTheTargetsByUse() {
        host.launchPastTutorial(R.id.button_skip, 0);
        copy("first");
        tapAction(host.app.getString(R.string.action_share_name));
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
        assertEquals(2, (int) host.get(ActionStore.class).loadCounts("clp_usage")
                .get("org.example.chat.ShareActivity"));
    }

    @Test
    public void saveListsOnlyTheSupportedNoteApps() {
        host.launchPastTutorial(R.id.button_skip, 0);
        copy("note");
        tapAction(host.app.getString(R.string.action_save_name));
        assertEquals(host.app.getString(R.string.action_save_name),
                ((TextView) sheet().findViewById(R.id.expanded_title)).getText().toString());
        assertEquals("Keep", rows(R.id.expand_items_list, R.id.title_view));
        tapRow(0);
        assertEquals("com.google.android.keep", host.lastStarted().getPackage());
        assertEquals("note", host.lastStarted().getStringExtra(Intent.EXTRA_TEXT));
        String hit = ShadowLog.getLogsForTag("Analytics").get(ShadowLog.getLogsForTag("Analytics").size() - 1).msg;
        assertTrue(hit, hit.contains(" in " + host.app.getString(R.string.action_save_name) + " action"));
    }

    @Test
    public void translateOpensATranslationOfTheText() {
        host.launchPastTutorial(R.id.button_skip, 0);
        copy("bonjour");
        tapAction(host.app.getString(R.string.action_translate_name));
        Intent sent = host.lastStarted();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("bonjour", sent.getData().getQueryParameter("q"));
        assertNull(sheet());
    }

    @Test
    public void backClosesTheListThenTheSheet() {
        host.launchPastTutorial(R.id.button_skip, 0);
        copy("text");
        tapAction(host.app.getString(R.string.action_share_name));
        View list = sheet().findViewById(R.id.expand_items_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        sheet().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.advance(300);
        assertEquals(View.INVISIBLE, list.getVisibility());
        assertEquals(View.VISIBLE, sheet().findViewById(R.id.items_list).getVisibility());
        sheet().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.advance(300);
        assertNull(sheet());
    }

    @Test
    public void nothingShowsWhileTheAssistantIsOff() {
        host.launchPastTutorial(R.id.button_skip, 0);
        host.touch(host.windows().get(host.windows().size() - 1), 0, 0, 50);
        host.windows().get(0).findViewById(R.id.settings_button).performClick();
        host.advance(600);
        host.windows().get(0).findViewById(R.id.toggle_clipboard_assistant).performClick();
        host.settle();
        copy("quiet");
        assertNull(sheet());
    }
}

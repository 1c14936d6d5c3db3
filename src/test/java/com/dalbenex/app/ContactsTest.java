/*
 * Tests the widget's contacts row against a fake contacts provider. Contacts registers under
 * ContactsContract.AUTHORITY and answers queries from an in-memory SQLite database. setUp fills
 * that database with six contacts before each test, and tearDown closes it. Tests open the widget
 * and find items by adapter position through item(), which scrolls first so the view holder
 * exists. Taps go through click(), which advances 600 ms. Results are read from list texts, from
 * intents the app started, and from actions saved in ActionStore.
 */
package com.dalbenex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.data.actions.contact.Action;
import com.dalbenex.app.data.actions.contact.subaction.CompositeContactSubaction;
import com.dalbenex.app.utils.ActionStore;
import com.dalbenex.app.views.RoundedImageView;
import com.dalbenex.app.views.RootLayout;
import com.dalbenex.app.views.WidgetHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The contacts row, a contact's subactions, choosing contacts and configuring one. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /** The platform's contacts provider, answering the app's queries from rows the test made. */
    public static class Contacts extends AppHost.ReadOnlyProvider {
        /**
         * onCreate creates the database; setUp then inserts rows straight into it.
         */
        SQLiteDatabase db;
        /**
         * When set, every query throws a SecurityException, just as reading contacts without the
         * permission does.
         */
        boolean denied;

        @Override
        public boolean onCreate() {
            // create(null) gives an in-memory database, which is gone once tearDown closes it.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, photo_uri TEXT,"
                    + " starred INTEGER DEFAULT 0, times_contacted INTEGER DEFAULT 0, has_phone_number INTEGER DEFAULT 0)");
            // data holds every kind of row by mimetype. Phones and emails keep their value in
            // data1, and rows such as WhatsApp's use data3.
            db.execSQL("CREATE TABLE data (contact_id INTEGER, mimetype TEXT, data1 TEXT, data3 TEXT)");
            db.execSQL("CREATE TABLE raw_contacts (contact_id INTEGER, account_type TEXT, sourceid TEXT)");
            // The views are named after the last segment of the uri, so table() can map
            // data/phones and data/emails onto them.
            db.execSQL("CREATE VIEW phones AS SELECT * FROM data WHERE mimetype = '" + Phone.CONTENT_ITEM_TYPE + "'");
            db.execSQL("CREATE VIEW emails AS SELECT * FROM data WHERE mimetype = '" + Email.CONTENT_ITEM_TYPE + "'");
            return true;
        }

        /** contacts, raw_contacts, data, data/phones, data/emails: the tables and views above. */
        private static String table(Uri uri) {
            // For example, "/data/phones" becomes "data/phones" and then "phones", and "/contacts"
            // becomes "contacts". Any other path is used as a table name unchanged.
            String path = uri.getPath().substring(1);
            return path.startsWith("data/") ? path.substring(5) : path;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (denied) {
                throw new SecurityException("Permission Denial: reading contacts");
            }
            // Selection, args and order pass straight through; grouping is not used.
            return db.query(table(uri), projection, selection, args, null, null, order);
        }
    }

    private final AppHost host = new AppHost();
    private Contacts contacts;
    private RootLayout root;

    /**
     * Ann is starred and has a photo and every channel; the others are ranked by times contacted,
     * and Fay is the sixth, one past the row's five.
     */
    @Before
    public void setUp() throws Exception {
        // create with the authority registers the provider, so the app's ContentResolver queries
        // reach it.
        contacts = Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY).get();
        File photo = new File(host.app.getFilesDir(), "ann.png");
        // A real 40x40 PNG is written so that Ann's file uri points at something the app can load
        // as her photo.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Ann is starred with 0 contacts, has the photo, and has phone +100.
        contact(1, "Ann Lee", 1, 0, Uri.fromFile(photo).toString(), "+100");
        data(1, Email.CONTENT_ITEM_TYPE, "ann@mail.example", null);
        // WhatsApp's number is in data3, which is why the chat later opens smsto:+100w.
        data(1, "vnd.android.cursor.item/vnd.com.whatsapp.profile", null, "+100w");
        data(1, "vnd.android.cursor.item/vnd.com.viber.voip.viber_number_call", "+100v", null);
        // Skype comes from a raw_contacts row with a Skype account type rather than from a data
        // row; its sourceid later appears as "ann.skype".
        ContentValues skype = new ContentValues();
        skype.put("contact_id", 1);
        skype.put("account_type", "com.skype.contacts.sync");
        skype.put("sourceid", "ann.skype");
        contacts.db.insert("raw_contacts", null, skype);
        // Bob has two phones, so his Call asks which one to use.
        contact(2, "Bob Ray", 0, 9, null, "+200", "+201");
        contact(3, "Cy Zed", 0, 5, null, "+300");
        // Dee and Eve have no phone, so has_phone_number is 0 for them.
        contact(4, "Dee Fox", 0, 4, null);
        contact(5, "Eve Gil", 0, 3, null);
        // Fay, with 2 contacts, ranks sixth and is left off the five-contact row.
        contact(6, "Fay Hu", 0, 2, null, "+600");
    }

    @After
    public void tearDown() {
        contacts.db.close();
    }

    private void contact(int id, String name, int starred, int timesContacted, String photo, String... phones) {
        ContentValues row = new ContentValues();
        row.put("_id", id);
        row.put("display_name", name);
        row.put("photo_uri", photo);
        row.put("starred", starred);
        row.put("times_contacted", timesContacted);
        // has_phone_number is derived from the phones passed in, so it always agrees with the
        // phone rows added below.
        row.put("has_phone_number", phones.length > 0 ? 1 : 0);
        contacts.db.insert("contacts", null, row);
        for (String phone : phones) {
            data(id, Phone.CONTENT_ITEM_TYPE, phone, null);
        }
    }

    private void data(int id, String mimetype, String data1, String data3) {
        ContentValues row = new ContentValues();
        row.put("contact_id", id);
        row.put("mimetype", mimetype);
        row.put("data1", data1);
        row.put("data3", data3);
        contacts.db.insert("data", null, row);
    }

    /** A bubble tap: the widget's contacts row. */
    private RecyclerView openRow() {
        root = host.openWidget();
        return root.findViewById(R.id.scroller_contacts);
    }

    /** The item at that position, scrolled into view as a swipe would. */
    private View item(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the list is scrolled there and laid out first.
        list.scrollToPosition(position);
        host.advance(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // Every item is scrolled to in turn, so the list is left scrolled to its last item.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) item(list, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private View withText(RecyclerView list, int textId, String text) {
        // The text must be present; otherwise indexOf gives -1 and item fails.
        return item(list, texts(list, textId).indexOf(text));
    }

    private void click(View view) {
        view.performClick();
        host.advance(600);
    }

    /** The options list that takes the category pager's place (the row's own list has the same id). */
    private RecyclerView options() {
        // The search stays inside options_title's parent, because findViewById from root could
        // first find the row's own subactions_list.
        ViewGroup panel = (ViewGroup) root.findViewById(R.id.options_title).getParent();
        for (int i = 0; i < panel.getChildCount(); i++) {
            if (panel.getChildAt(i).getId() == R.id.subactions_list) {
                return (RecyclerView) panel.getChildAt(i);
            }
        }
        return null;
    }

    private BaseAction saved(String name) {
        // This returns null when no saved action has that name, which tests use to show a contact
        // was removed.
        for (Object action : host.get(ActionStore.class).loadActions(0)) {
            if (((BaseAction) action).getName().equals(name)) {
                return (BaseAction) action;
            }
        }
        return null;
    }

    @Test
    public void rowShowsStarredThenMostContactedWithPhotoOrInitials() {
        host.launchPastTutorial();
        RecyclerView row = openRow();
        List<String> names = texts(row, R.id.action_name);
        // Ann, starred, comes first. Then come times contacted in descending order: Bob 9, Cy 5,
        // Dee 4, Eve 3. Only first names show, and the sixth item is the unnamed Add item.
        assertEquals(Arrays.asList("Ann", "Bob", "Cy", "Dee", "Eve", ""), names);
        assertEquals("Add", item(row, 5).getTag());

        RoundedImageView ann = item(row, 0).findViewById(R.id.action_image);
        // The photo loads asynchronously, so this polls up to 200 times at 10 ms, about two
        // seconds, settling after each wait.
        for (int i = 0; i < 200 && ann.getDrawable() == null; i++) {
            SystemClock.sleep(10);
            host.settle();
        }
        assertNotNull("Ann's photo", ann.getDrawable());
        // With a photo there are no initials and the image is fully opaque. Without one, Bob gets
        // the initial "B" and no drawable.
        assertNull(ReflectionHelpers.getField(ann, "text"));
        assertEquals(255, ann.getImageAlpha());
        RoundedImageView bob = item(row, 1).findViewById(R.id.action_image);
        assertNull(bob.getDrawable());
        assertEquals("B", ReflectionHelpers.getField(bob, "text"));
    }

    @Test
    public void tapOnAContactOpensItsSubactionsAndOneRuns() {
        host.launchPastTutorial();
        RecyclerView row = openRow();
        click(item(row, 0));
        RecyclerView subactions = row.findViewById(R.id.subactions_list);
        // Ann's subactions follow from her rows: Call and Message from her phone, then Email,
        // Skype, WhatsApp chat and Viber.
        assertEquals(Arrays.asList("Call", "Message", "Email", "Skype", "WhatsApp chat", "Viber"),
                texts(subactions, R.id.action_name));

        click(withText(subactions, R.id.action_name, "WhatsApp chat"));
        Intent chat = host.lastStarted();
        assertEquals(Intent.ACTION_SENDTO, chat.getAction());
        assertEquals("smsto:+100w", chat.getDataString());
        assertEquals("com.whatsapp", chat.getPackage());
        // After a subaction runs, the widget hides.
        assertFalse("the widget hides", host.get(WidgetHandler.class).isShown());
    }

    /** The name under the contact at that position. */
    private String name(RecyclerView row, int position) {
        return ((TextView) item(row, position).findViewById(R.id.action_name)).getText().toString();
    }

    @Test
    public void anotherContactTakesOverTheOpenSubactionsAndAnEditClosesThem() {
        host.launchPastTutorial();
        RecyclerView row = openRow();
        click(item(row, 0));
        // Eve, after Ann's open subactions, opens hers in their place; then Dee, before Eve's.
        click(item(row, 5));
        assertEquals("Eve", name(row, 4));
        assertNotNull(item(row, 5).findViewById(R.id.subactions_list));
        click(item(row, 3));
        // There are five contacts, the open subactions and Add, which makes 7, with Dee's
        // subactions at 4.
        assertEquals(7, row.getAdapter().getItemCount());
        assertEquals("Dee", name(row, 3));
        assertNotNull(item(row, 4).findViewById(R.id.subactions_list));

        // Eve, after Dee's open subactions, is removed in the contacts editor.
        click(item(row, 6));
        View panel = root.findViewById(R.id.edit_contacts_layout);
        click(item(panel.findViewById(R.id.contacts_recycler_view), 4));
        click(root.findViewById(R.id.button_remove));
        click(panel.findViewById(R.id.header_back_button));
        // Removing Eve closes the open subactions, and Fay does not take Eve's place, so the row
        // has four contacts and Add.
        assertEquals(Arrays.asList("Ann", "Bob", "Cy", "Dee", ""), texts(row, R.id.action_name));
    }

    @Test
    public void aSubactionWithSeveralChoicesRunsTheChosenOne() {
        host.launchPastTutorial();
        RecyclerView row = openRow();
        click(item(row, 1));
        click(withText(row.findViewById(R.id.subactions_list), R.id.action_name, "Call"));
        RecyclerView options = options();
        assertEquals(Arrays.asList("+200", "+201"), texts(options, R.id.title_view));
        // Bob's Call lists both of his phones, and choosing the second calls tel:+201.
        click(item(options, 1));
        assertEquals(Intent.ACTION_CALL, host.lastStarted().getAction());
        assertEquals("tel:+201", host.lastStarted().getDataString());

        // Running a subaction hid the widget, so it is reopened.
        row = openRow();
        click(item(row, 0));
        click(withText(row.findViewById(R.id.subactions_list), R.id.action_name, "Viber"));
        assertEquals(Arrays.asList("Viber call"), texts(options, R.id.title_view));
        click(item(options, 0));
        assertEquals(Intent.ACTION_VIEW, host.lastStarted().getAction());
        assertEquals("tel:+100v", host.lastStarted().getDataString());
        // Ann's Viber number opens as a VIEW of a tel: uri aimed at the Viber package.
        assertEquals("com.viber.voip", host.lastStarted().getPackage());
    }

    @Test
    public void addSavesTheChosenContactsAndShowsThem() {
        host.launchPastTutorial();
        RecyclerView row = openRow();
        // In the untouched row, item 5 is Add.
        click(item(row, 5));
        View panel = root.findViewById(R.id.edit_contacts_layout);
        RecyclerView list = panel.findViewById(R.id.contacts_recycler_view);
        assertEquals(Arrays.asList("Ann Lee", "Bob Ray", "Cy Zed", "Dee Fox", "Eve Gil", "Fay Hu"),
                texts(list, R.id.action_name));
        // The editor lists all six contacts by full name, and a checkmark marks those already in
        // the row: Eve is checked, Fay is not.
        assertEquals(View.VISIBLE, item(list, 4).findViewById(R.id.action_checkmark).getVisibility());
        assertEquals(View.INVISIBLE, item(list, 5).findViewById(R.id.action_checkmark).getVisibility());

        ((TextView) panel.findViewById(R.id.contacts_search_box)).setText("fa");
        host.advance(100);
        // The search box narrows the list to the contacts matching "fa".
        assertEquals(Arrays.asList("Fay Hu"), texts(list, R.id.action_name));
        click(item(list, 0));
        View edit = root.findViewById(R.id.edit_contact_subactions_layout);
        RecyclerView channels = edit.findViewById(R.id.subactions);
        // Fay's one phone gives both a Call and a Message channel. Tapping Call picks it before
        // going back.
        assertEquals(Arrays.asList("Call (+600)", "Message (+600)"), texts(channels, R.id.interaction_text));
        click(item(channels, 0));
        click(edit.findViewById(R.id.header_back_button));
        assertEquals(6, list.getAdapter().getItemCount());
        // Going back shows all six again, with Fay now checked.
        assertEquals(View.VISIBLE, item(list, 5).findViewById(R.id.action_checkmark).getVisibility());

        click(item(list, 0));
        // Item 0 is Ann Lee, whom the remove button takes out.
        click(root.findViewById(R.id.button_remove));
        click(panel.findViewById(R.id.header_back_button));

        // Ann is gone, and Fay joins the row in times-contacted order after Eve, ahead of Add.
        assertEquals(Arrays.asList("Bob", "Cy", "Dee", "Eve", "Fay", ""), texts(row, R.id.action_name));
        assertNull(saved("Ann Lee"));
        BaseAction fay = saved("Fay Hu");
        // The saved action's id is the contact's _id, and its one subaction holds Fay's phone.
        assertEquals(6, fay.getId());
        assertEquals(1, fay.subactions.size());
        assertEquals(Arrays.asList("+600"), ((Action) fay.subactions.get(0)).values);
    }

    @Test
    public void configureEditsAContactsSubactionsAndKeepsTheChange() {
        host.launchPastTutorial();
        RecyclerView row = openRow();
        // Dropping a row item on configure_container opens that contact's subaction editor.
        host.drag(item(row, 0), root.findViewById(R.id.configure_container));
        View edit = root.findViewById(R.id.edit_contact_subactions_layout);
        assertNotNull(edit);
        RecyclerView channels = edit.findViewById(R.id.subactions);
        List<String> all = texts(channels, R.id.interaction_text);
        assertEquals(8, all.size());
        // Tapping Email removes it from the row. The tap on the Skype video call entry leaves the
        // Skype item holding two subactions.
        click(withText(channels, R.id.interaction_text, "Email (ann@mail.example)"));
        click(item(channels, all.indexOf("Skype video call (ann.skype)")));
        click(edit.findViewById(R.id.header_back_button));

        click(withText(row, R.id.action_name, "Ann"));
        assertEquals(Arrays.asList("Call", "Message", "Skype", "WhatsApp chat", "Viber"),
                texts(row.findViewById(R.id.subactions_list), R.id.action_name));
        List<Object> kept = saved("Ann Lee").subactions;
        assertEquals(5, kept.size());
        assertEquals(2, ((CompositeContactSubaction) kept.get(2)).subactions.size());
        // Viber keeps one subaction; both are checked by position in the five that were saved.
        assertEquals(1, ((CompositeContactSubaction) kept.get(4)).subactions.size());
    }

    @Test
    public void withoutContactsAccessTheRowHasOnlyAddAndTheListSaysSo() {
        // Access is denied before the widget opens, so every contacts query throws.
        contacts.denied = true;
        host.launchPastTutorial();
        RecyclerView row = openRow();
        // Without contacts, the row has only the Add item.
        assertEquals(1, row.getAdapter().getItemCount());
        click(item(row, 0));
        View panel = root.findViewById(R.id.edit_contacts_layout);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.no_contacts).getVisibility());
        click(panel.findViewById(R.id.header_back_button));
        // Back removes the contacts editor from the widget.
        assertNull(root.findViewById(R.id.edit_contacts_layout));
    }
}

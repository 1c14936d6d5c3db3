/*
 * Builds and saves the action lists shown per category and keeps a record of frequently used apps.
 * Categories 1 to 4 draw from injected maps and id lists, while category 0 is built from the
 * contacts provider, with call, message, email and messenger subactions added by enrichContact.
 * loadActions reads a per-category JSON file and falls back to getDefaultActions when the file is
 * missing or empty; saveActions writes it back. For apps, getFrequentApps seeds the stored list on
 * first use and updateFrequentApps later merges fresh data, both saving through saveFrequentApps.
 * Below Lollipop recent tasks are used, and later versions use usage stats, which need usage
 * access.
 */
package com.dalbenex.app.utils;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.dalbenex.app.data.CategoryGroup;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.data.actions.apps.AppItem;
import com.dalbenex.app.data.actions.apps.AppUsage;
import com.dalbenex.app.data.actions.contact.ContactAction;
import com.dalbenex.app.data.actions.contact.subaction.CallActionType;
import com.dalbenex.app.data.actions.contact.subaction.EmailActionType;
import com.dalbenex.app.data.actions.contact.subaction.SmsActionType;
import com.dalbenex.app.data.actions.contact.subaction.WhatsAppActionType;
import com.dalbenex.app.data.actions.contact.subaction.skype.SkypeActionGroup;
import com.dalbenex.app.data.actions.contact.subaction.skype.SkypeAudioActionType;
import com.dalbenex.app.data.actions.contact.subaction.skype.SkypeVideoActionType;
import com.dalbenex.app.data.actions.contact.subaction.skype.SkypeChatActionType;
import com.dalbenex.app.data.actions.contact.subaction.viber.ViberActionGroup;
import com.dalbenex.app.data.actions.contact.subaction.viber.ViberCallActionType;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Class that represents a store, both in-memory and on disk, for actions.
 */
@Singleton
public class ActionStore {
    /**
     * Actions for categories 1 to 4, keyed by the entries of the matching id lists.
     * getCategoryActions returns their values in the maps' insertion order, and actionsForIds
     * looks entries up by id.
     */
    private final LinkedHashMap quickActions;
    private final LinkedHashMap socialActions;
    private final LinkedHashMap toolActions;
    private final LinkedHashMap clipboardActions;
    /**
     * Default id order for the same four categories. actionsForIds walks these lists to build a
     * category's first list when no saved file exists.
     */
    private final List quickIds;
    private final List socialIds;
    private final List toolIds;
    private final List clipboardIds;

    /**
     * The private launch-count field of UsageStats, opened by reflection in the static block. It
     * stays null below Lollipop or when the lookup fails, and queryUsageStatsApps then leaves
     * usageCount unset.
     */
    private static Field launchCountField = null;

    private final Context context;
    private final SubactionFactory subactionFactory;
    private final ActionFactory actionFactory;
    /**
     * Only its hasUsageStatsAccess check is used, to decide whether queryUsageStats may query at
     * all.
     */
    private final SettingsHandler usageAccessChecker;

    /**
     * Package names that are never counted as frequent apps, among them this app's own package.
     * recentTaskUsage, recentTaskApps and queryUsageStatsApps skip them before any scoring.
     */
    private static final Set systemPackages = new HashSet();

    static {
        // The lookup is attempted only where UsageStats exists. NoClassDefFoundError is caught
        // too, so a missing class is only logged and the field stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                launchCountField = UsageStats.class.getDeclaredField("mLaunchCount");
                // The field is private, so without this call getInt in queryUsageStatsApps would
                // throw IllegalAccessException.
                launchCountField.setAccessible(true);
            } catch (NoSuchFieldException | NoClassDefFoundError e) {
                Timber.e(e, "Failed to reflect the mLaunchCount field");
            }
        }

        systemPackages.add("com.dalbenex.app");
        systemPackages.add("com.google.android.googlequicksearchbox");
        systemPackages.add("com.actionlauncher.playstore");
        systemPackages.add("com.android.systemui");
        systemPackages.add("com.android.settings");
        systemPackages.add("android");
        systemPackages.add("com.android.packageinstaller");
        systemPackages.add("com.google.android.launcher");
        systemPackages.add("com.android.documentsui");
        systemPackages.add("com.blinq");
        systemPackages.add("com.android.server.telecom");
        systemPackages.add("com.android.dialer");
        systemPackages.add("com.google.android.apps.messaging");
        systemPackages.add("com.softcoil.mms");
        systemPackages.add("com.android.mms");
        systemPackages.add("com.google.android.dialer");
        systemPackages.add("com.truecaller.phoneapp");
        systemPackages.add("com.modoohut.dialer");
        systemPackages.add("com.contapps.android.dialer");
        systemPackages.add("com.simpler.dialer");
    }

    @Inject
    public ActionStore(Context context, @Named("quick") LinkedHashMap quickActions,
                @Named("social") LinkedHashMap socialActions,
                @Named("tool") LinkedHashMap toolActions,
                @Named("clipboard") LinkedHashMap clipboardActions,
                @Named("quick") List quickIds,
                @Named("social") List socialIds,
                @Named("tool") List toolIds,
                @Named("clipboard") List clipboardIds,
                SubactionFactory subactionFactory, ActionFactory actionFactory,
                SettingsHandler usageAccessChecker) {
        this.context = context;
        this.actionFactory = actionFactory;
        this.subactionFactory = subactionFactory;
        this.usageAccessChecker = usageAccessChecker;
        this.quickActions = quickActions;
        this.socialActions = socialActions;
        this.toolActions = toolActions;
        this.clipboardActions = clipboardActions;
        this.quickIds = quickIds;
        this.socialIds = socialIds;
        this.toolIds = toolIds;
        this.clipboardIds = clipboardIds;
    }

    /**
     * Returns every contact, sorted by display name. Where a row's id matches an entry in
     * starredContacts, that existing object is reused, so its subactions and other state are kept.
     * Every other row becomes a new, bare ContactAction. If the query fails, the result is an
     * empty list.
     */
    public List matchContacts(final List starredContacts) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // A failed query is only logged. cursor stays null and the method returns the empty
            // list created below.
            cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                    new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Data._ID, ContactsContract.Contacts.PHOTO_URI},
                    null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        } catch (Exception e) {
            Timber.e(e, "Exception when requesting starred contacts");
        }

        List finalContacts = new ArrayList();
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // Data._ID in the projection and Contacts._ID here both name the same _id
                    // column.
                    int colId = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    boolean canAdd = false;
                    // starredContacts is scanned in full for each row, so the cost grows with rows
                    // times starred entries. Each element must be a ContactAction or the cast
                    // throws, and the first id match wins.
                    for (Object contact : starredContacts) {
                        if (((ContactAction) contact).getId() == colId) {
                            finalContacts.add(contact);
                            canAdd = true;
                            break;
                        }
                    }
                    if (!canAdd) {
                        final String colName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        String colPhoto = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));
                        // New entries carry only name, id and photo, and have no subactions until
                        // they pass through enrichContact.
                        finalContacts.add(new ContactAction(colName, colId, colPhoto));
                    }
                }
            }
            cursor.close();
        }
        return finalContacts;
    }

    /**
     * Appends starred contacts that are not already in the list, each enriched with its
     * subactions. Duplicates are detected through ContactAction equality.
     */
    public void addStarredContacts(final List actions) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // Only rows with STARRED equal to 1 are returned, in the provider's default order
            // because no sort order is given.
            cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                    new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER,
                            ContactsContract.Contacts.TIMES_CONTACTED, ContactsContract.Contacts.PHOTO_URI},
                    ContactsContract.Contacts.STARRED + "=?", new String[]{"1"}, null);
        } catch (Exception e) {
            Timber.e(e, "Exception when requesting starred contacts");
        }

        if (cursor != null) {
            // count starts at the list's current size, so the cap also counts entries already
            // present. Example: with 2 entries, adding a third, fourth and fifth raises count to
            // 3, 4 and 5, and the break after the fifth stops at five entries. If the list already
            // holds five or more, one contact is still added before the break.
            int count = actions.size();
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    int colId = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    String colName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String colPhoto = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));
                    // enrichContact runs its queries for every row, including rows the contains
                    // check then rejects as duplicates.
                    ContactAction contactAction = enrichContact(new ContactAction(colName, colId, colPhoto));
                    if (!actions.contains(contactAction)) {
                        actions.add(contactAction);
                        if (++count > 4) {
                            break;
                        }
                    }
                }
            }
            cursor.close();
        }
    }

    /**
     * Appends contacts ordered by times contacted, highest first, each enriched with subactions
     * and skipped when the list already contains an equal entry. It uses the same cap as
     * addStarredContacts: the scan stops once an addition takes the running count past four.
     */
    public void addFrequentContacts(final List actions) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // There is no selection, so every contact is a candidate, and the descending sort puts
            // the most contacted first.
            cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                    new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER,
                            ContactsContract.Contacts.TIMES_CONTACTED, ContactsContract.Contacts.PHOTO_URI},
                    null, null, ContactsContract.Contacts.TIMES_CONTACTED + " DESC");
        } catch (Exception e) {
            Timber.e(e, "Exception when requesting favourite contacts");
        }

        if (cursor != null) {
            int count = actions.size();
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    int colId = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    String colName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String colPhoto = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));
                    int contacted = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.TIMES_CONTACTED));
                    // Debug log of each row's name and contact count, written before the duplicate
                    // check.
                    Timber.d("Name " + colName + " contacted " + contacted);
                    ContactAction contactAction = enrichContact(new ContactAction(colName, colId, colPhoto));
                    if (!actions.contains(contactAction)) {
                        actions.add(contactAction);
                        if (++count > 4) {
                            break;
                        }
                    }
                }
            }
            cursor.close();
        }
    }


    /**
     * Returns a new ContactAction built from the given one, with a fresh subaction list. The
     * argument's own subactions are never touched. Subactions are added in query order: call and
     * SMS, then email, then one group per sync account row, then one entry per matching data row.
     */
    public ContactAction enrichContact(final ContactAction action) {
        // The id is turned into a string because every selection below binds it as a query
        // argument.
        final String cId = Long.toString(action.contactId);
        ContactAction mutableCopy = new ContactAction(action.getName(), action.contactId,
                action.photoUri, action.color);
        ContentResolver cr = context.getContentResolver();
        Cursor curPhone = cr.query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts.HAS_PHONE_NUMBER},
                ContactsContract.Contacts._ID + " = ?", new String[]{cId}, null);

        // An empty list is set before any check, so a contact with no provider row still comes
        // back with a non-null, empty subaction list.
        mutableCopy.subactions = new ArrayList();
        // All lookups below run only when the contact row exists. The email, Skype and data
        // lookups do not depend on HAS_PHONE_NUMBER, only the phone lookup does.
        if (curPhone.getCount() > 0) {
            curPhone.moveToFirst();
            int hasPhoneNumber = curPhone.getInt(curPhone
                    .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
            if (hasPhoneNumber > 0) {
                /**
                 *  Lookup phone number
                 */
                Cursor phones = cr.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER},
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{cId}, null);
                if(phones.getCount() > 0) {
                    // All of the contact's numbers go into one list that the call and SMS types
                    // share, so both offer the same numbers in provider order.
                    List<String> phoneNumbers = new ArrayList();
                    while (phones.moveToNext()) {
                        String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        phoneNumbers.add(number);
                    }

                    CallActionType callType = new CallActionType(context, phoneNumbers);
                    mutableCopy.subactions.add(callType);

                    SmsActionType smsType = new SmsActionType(context, phoneNumbers);
                    mutableCopy.subactions.add(smsType);
                }
                phones.close();
            }

            /**
             *  Lookup e-mail
             */
            Cursor emails = cr.query(
                    ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    new String[] {ContactsContract.CommonDataKinds.Email.DATA},
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{cId}, null);
            // All addresses go into a single EmailActionType. With no rows, no email subaction is
            // added.
            if(emails.getCount() > 0) {
                List<String> mailList = new ArrayList();
                while (emails.moveToNext()) {
                    String email = emails.getString(
                            emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                    mailList.add(email);
                }

                EmailActionType type = new EmailActionType(context, mailList);
                mutableCopy.subactions.add(type);
            }
            emails.close();

            /**
             * Lookup Skype address
             */
            Cursor skypeCursor = cr.query(ContactsContract.RawContacts.CONTENT_URI,
                    new String[] {ContactsContract.RawContacts.ACCOUNT_TYPE, ContactsContract.RawContacts.SOURCE_ID},
                    ContactsContract.RawContacts.CONTACT_ID + " = ? AND " + ContactsContract.RawContacts.ACCOUNT_TYPE + " = ?",
                    new String[]{cId, "com.skype.contacts.sync"}, null);
            // Each matching raw contact adds its own group with chat, audio and video actions for
            // that one source id. A contact with two such raw contacts therefore gets two groups.
            if(skypeCursor.getCount() > 0) {
                while (skypeCursor.moveToNext()) {
                    String accountType = skypeCursor.getString(skypeCursor.getColumnIndex(
                            ContactsContract.RawContacts.ACCOUNT_TYPE));

                    // Repeats the account type filter from the selection, compared here without
                    // regard to case.
                    if (accountType.equalsIgnoreCase("com.skype.contacts.sync")) {
                        // SOURCE_ID, the row's identifier in its sync account, is the single
                        // address shared by the chat, audio and video types.
                        String identifier = skypeCursor.getString(skypeCursor.getColumnIndex(
                                ContactsContract.RawContacts.SOURCE_ID));
                        List<String> addressList = new ArrayList();
                        addressList.add(identifier);

                        List actionList = new ArrayList();
                        actionList.add(new SkypeChatActionType(context, addressList));
                        actionList.add(new SkypeAudioActionType(context, addressList));
                        actionList.add(new SkypeVideoActionType(context, addressList));
                        SkypeActionGroup skypeGroup = new SkypeActionGroup(context, actionList);

                        mutableCopy.subactions.add(skypeGroup);
                    }
                }
            }
            skypeCursor.close();

            /**
             * Lookup WhatsApp and Viber addresses
             */

            Cursor cursor = cr.query(ContactsContract.Data.CONTENT_URI,
                    new String[]{ContactsContract.Data.DATA1, ContactsContract.Data.DATA3,
                            ContactsContract.Data.MIMETYPE},
                    ContactsContract.Data.CONTACT_ID + " = ?",
                    new String[]{cId}, null);
            if(cursor.getCount() > 0) {
                while(cursor.moveToNext()) {
                    // One query returns every data row of the contact. Only two MIME types are
                    // used and other rows are skipped. Each matching row adds its own subaction,
                    // so two WhatsApp rows give two WhatsApp entries.
                    String type = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.MIMETYPE));
                    if (type.equals("vnd.android.cursor.item/vnd.com.whatsapp.profile")) {
                        // WhatsApp rows take the address from DATA3, while Viber rows below read
                        // DATA1.
                        String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DATA3));
                        List<String> addressList = new ArrayList();
                        addressList.add(phoneNumber);
                        WhatsAppActionType waType = new WhatsAppActionType(context, addressList);
                        mutableCopy.subactions.add(waType);

                    } else if (type.equals("vnd.android.cursor.item/vnd.com.viber.voip.viber_number_call")) {
                        String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DATA1));
                        List<String> addressList = new ArrayList();
                        addressList.add(phoneNumber);
                        List actionList = new ArrayList();
                        actionList.add(new ViberCallActionType(context, addressList));
                        // The Viber call type is wrapped in a group of one, built like the Skype
                        // group but with a single action type.
                        ViberActionGroup viberGroup = new ViberActionGroup(context, actionList);
                        mutableCopy.subactions.add(viberGroup);
                    }
                }
            }
            cursor.close();

        }
        // curPhone is closed last, after every inner cursor, and whether or not the contact row
        // was found.
        curPhone.close();

        return mutableCopy;
    }

    /**
     * Serializes each action through its own toJson into a JSON array and writes it to the file
     * for that category, named act_prefs followed by the id, which loadActions reads back.
     * Elements must be BaseAction. The write happens only after every action is serialized, so a
     * JSONException skips the write.
     */
    public void saveActions(final List actions, int categoryId) {
        Timber.d("Saving actions of category " + context.getString(CategoryGroup.getCategoryStringRes(categoryId)) + ".");
        File file = FileUtils.getStorageFile(context, "act_prefs" + categoryId);

        try {
            JSONArray array = new JSONArray();
            for (Object action : actions) {
                JSONObject json = new JSONObject();
                ((BaseAction)action).toJson(json);
                array.put(json);
            }
            FileUtils.writeText(file, array.toString(), false);
        } catch (JSONException e) {
            Timber.e(e, "Exception when saving to JSON");
        }
    }

    /**
     * Writes each map entry as an object with name and count keys to the given file. loadCounts
     * reads the same shape and expects string names and int counts.
     */
    public void saveCounts(final Map map, String preferencesFile) {
        File file = FileUtils.getStorageFile(context, preferencesFile);

        try {
            JSONArray array = new JSONArray();
            for (Object object : map.entrySet()) {
                Map.Entry entry = (Map.Entry) object;
                JSONObject json = new JSONObject();
                json.put("name", entry.getKey());
                json.put("count", entry.getValue());
                array.put(json);
            }
            FileUtils.writeText(file, array.toString(), false);
        } catch (JSONException e) {
            Timber.e(e, "Exception when saving to JSON");
        }
    }

    public Map loadCounts(String preferencesFile) {
        File file = FileUtils.getStorageFile(context, preferencesFile);
        Map countMap = new HashMap();
        // A missing file gives an empty map. An empty file does too, through the isEmpty check
        // below.
        if (!file.exists()) {
            Timber.i("No share location count yet!");
            return countMap;
        }

        try {
            String data = FileUtils.readText(file);
            if (!TextUtils.isEmpty(data)) {
                JSONArray array = new JSONArray(data);
                for (int i = 0; i < array.length(); i++) {
                    // Elements that are not objects are skipped. A missing name or count key
                    // throws and ends the loop, and the entries read before it stay in the
                    // returned map.
                    JSONObject json = array.optJSONObject(i);

                    if (json != null) {
                        int count = json.getInt("count");
                        String name = json.getString("name");
                        countMap.put(name, count);
                    }
                }
            }
        } catch (JSONException e) {
            Timber.e(e, "Exception when reading from JSON");
        }
        return countMap;
    }

    /**
     * Reads the saved action list for a category, or the default actions when the file is missing
     * or empty. The id key of each stored object selects the action type for actionFactory, and
     * loadFromJson then restores the rest of its state with subactionFactory at hand.
     */
    public List loadActions(int categoryId) {
        File file = FileUtils.getStorageFile(context, "act_prefs" + categoryId);
        List actions = new ArrayList();
        if (!file.exists()) {
            Timber.i("No actions added yet. Returning default actions for category " + categoryId);
            // getDefaultActions returns null for ids outside 0 to 4, so callers can receive null
            // here.
            actions = getDefaultActions(categoryId);
        } else {
            try {
                String data = FileUtils.readText(file);
                if(TextUtils.isEmpty(data)) {
                    actions = getDefaultActions(categoryId);
                } else {
                    JSONArray array = new JSONArray(data);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.optJSONObject(i);

                        if (json != null) {
                            int type = json.getInt("id");
                            String name = json.optString("name");
                            // A null from the factory drops that entry, so an unknown type does
                            // not stop the rest of the list from loading.
                            BaseAction action = actionFactory.createAction(context, type, name);
                            if (action != null) {
                                action.loadFromJson(context, subactionFactory, json);
                                actions.add(action);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // On a JSON error the actions parsed so far are returned, and the file is kept.
                Timber.e(e, "Exception when reading from JSON");
            }
        }

        return actions;
    }

    /**
     * Builds a category's first-run list. Category 0 comes from the contacts provider and 1 to 4
     * from the injected id lists. Any other id matches no case and returns null.
     */
    private List getDefaultActions(int categoryId) {
        List actions = null;
        switch (categoryId) {
            case 0:
                List contacts = new ArrayList();
                // Starred contacts go first, then frequent ones fill the remaining places under
                // the same size cap. Example: with two starred contacts, the frequent scan adds
                // three more and stops at five entries, and no contact is added twice.
                addStarredContacts(contacts);
                addFrequentContacts(contacts);
                // The entries are copied into a separate list that holds the same contact objects.
                actions = new ArrayList();
                for (Object obj : contacts) {
                    actions.add(obj);
                }
                break;
            case 1:
                actions = actionsForIds(quickActions, quickIds);
                break;
            case 2:
                actions = actionsForIds(socialActions, socialIds);
                break;
            case 3:
                actions = actionsForIds(toolActions, toolIds);
                break;
            case 4:
                actions = actionsForIds(clipboardActions, clipboardIds);
                break;
        }

        return actions;
    }

    /**
     * The result follows the order of ids, not the map's order. Ids with no entry in the map are
     * skipped, and the values must be BaseAction.
     */
    private List actionsForIds(final Map actionMap, final List ids) {
        List categoryActions = new ArrayList();
        for (Object obj : ids) {
            BaseAction action = (BaseAction) actionMap.get(obj);
            if (action != null) {
                categoryActions.add(action);
            }
        }
        return categoryActions;
    }

    /**
     * Returns the actions for a given category
     *
     * @param categoryId Category Id
     * @return Actions for the category
     */
    public List getCategoryActions(int categoryId) {
        List actions = null;
        switch (categoryId) {
            // Contacts cannot be listed here, so category 0 throws IllegalArgumentException. Ids
            // below 0 or above 4 match no case and leave the result null.
            case 0:
                /* Contacts are not handled by this method */
                throw new IllegalArgumentException();
            case 1:
                // Each call returns a new list over the map's values in insertion order, so
                // changing the list does not change the map.
                actions = new ArrayList(quickActions.values());
                break;
            case 2:
                actions = new ArrayList(socialActions.values());
                break;
            case 3:
                actions = new ArrayList(toolActions.values());
                break;
            case 4:
                actions = new ArrayList(clipboardActions.values());
                break;
        }
        return actions;
    }

    /**
     * Writes each AppUsage as a JSON object with its five fields to the frq_app file in UTF-8, the
     * shape loadFrequentApps reads. The file is created if absent. A failure to create or write is
     * only logged.
     */
    public void saveFrequentApps(List appUsages) {
        File appUsageFile = FileUtils.getStorageFile(context, "frq_app");
        BufferedWriter bufferedWriter = null;
        try {
            if(!appUsageFile.exists()){
                Timber.d("Creating new file.");
                if(!appUsageFile.createNewFile()) {
                    throw new IOException("Failed to create file");
                }
            }

            // The array is built before the stream opens, so a JSON error leaves the old contents
            // in place.
            JSONArray array = new JSONArray();
            for(Object obj : appUsages) {
                JSONObject json = new JSONObject();
                AppUsage usage = (AppUsage) obj;
                json.put("packageName", usage.packageName);
                json.put("usageCount", usage.usageCount);
                json.put("lastTimeUsed", usage.lastTimeUsed);
                json.put("timeInForeground", usage.timeInForeground);
                json.put("lastTimeInForeground", usage.lastTimeInForeground);
                array.put(json);
            }

            // Opening the stream truncates the existing file, so its contents are replaced, not
            // appended to.
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(appUsageFile), "UTF8"));
            bufferedWriter.write(array.toString());
        } catch (JSONException | IOException e) {
            Timber.e(e, "Exception when saving frequent apps");
        } finally {
            // Closing in finally releases the stream even after a write error. A failure to close
            // is ignored.
            if(bufferedWriter != null) {
                try{
                    bufferedWriter.close();
                } catch (IOException e) {}
            }
        }
    }

    /**
     * Returns null when no file exists yet, which callers treat apart from an empty list:
     * getFrequentApps then seeds data and updateFrequentApps does nothing.
     */
    public List loadFrequentApps() {
        File file = FileUtils.getStorageFile(context, "frq_app");
        List usages = null;
        if (!file.exists()) {
            Timber.i("No frequent apps logged yet.");
        } else {
            usages = new ArrayList();

            try {
                String data = FileUtils.readText(file);
                if(!TextUtils.isEmpty(data)) {
                    JSONArray array = new JSONArray(data);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.optJSONObject(i);
                        if (json != null) {
                            // packageName is required, and the other fields default to zero when
                            // missing. Entries for packages no longer installed are dropped here,
                            // so they vanish from the file at the next save.
                            String packageName = json.getString("packageName");
                            int usageCount = json.optInt("usageCount");
                            long lastTimeUsed = json.optLong("lastTimeUsed");
                            long timeInForeground = json.optLong("timeInForeground");
                            long lastTimeInForeground = json.optLong("lastTimeInForeground");
                            if (PackageUtils.isPackageInstalled(context, packageName)) {
                                AppUsage usage = new AppUsage();
                                usage.packageName = packageName;
                                usage.usageCount = usageCount;
                                usage.lastTimeUsed = lastTimeUsed;
                                usage.timeInForeground = timeInForeground;
                                usage.lastTimeInForeground = lastTimeInForeground;
                                usages.add(usage);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // A parse failure deletes the file, so the next getFrequentApps call seeds it
                // again. The usages parsed before the error are still returned.
                file.delete();
                Timber.e(e, "Exception when reading from JSON");
            }
        }

        return usages;
    }

    /**
     * Get frequently used apps.
     */
    public List getFrequentApps() {
        List<AppUsage> packages = loadFrequentApps();
        // An absent or empty stored list triggers a fresh query, and its result is saved at once.
        if(packages == null || packages.size() == 0) {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                packages = recentTaskApps();
            } else {
                packages = queryUsageStatsApps();
            }
            // Only the usage stats path returns null, when usage access is not granted. The caller
            // then gets null instead of a list.
            if(packages == null) {
                return null;
            }

            saveFrequentApps(packages);
        }

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Sorting changes the loaded list in place. Below Lollipop the list is not cut, so it
            // can hold every stored entry. On later versions it is ordered by time in foreground
            // and cut to at most eight entries.
            Collections.sort(packages, UsageCountComparator.getInstance());
        } else {
            Collections.sort(packages, TimeInForegroundComparator.getInstance());
            packages = packages.subList(0, Math.min(8, packages.size()));
        }

        // Packages whose ApplicationInfo cannot be found are dropped during conversion, so fewer
        // items than entries can come back.
        return toAppItems(toApplicationInfos(packages));
    }

    /**
     * Orders by usageCount ascending. Example: counts 3 and 5 give -1, so the smaller count sorts
     * first.
     */
    static int compareUsageCount(AppUsage one, AppUsage two) {
        return one.usageCount > two.usageCount ? 1 : (one.usageCount < two.usageCount ) ? -1 : 0;
    }

    /**
     * Orders by timeInForeground descending. Example: 900 against 300 gives -1, so the longer time
     * sorts first. Explicit comparisons keep the result within -1 to 1 for any long values.
     */
    static int compareTimeInForeground(AppUsage one, AppUsage two) {
        return one.timeInForeground > two.timeInForeground ? -1 : (one.timeInForeground < two.timeInForeground ) ? 1 : 0;
    }

    /**
     * Merges fresh usage into the stored list and saves it. Nothing happens until getFrequentApps
     * has written a file, since a missing file loads as null.
     */
    public void updateFrequentApps() {
        List<AppUsage> values = loadFrequentApps();
        if (values == null) {
            return;
        }

        // Keyed by package name so the fresh data can find each stored entry. A later duplicate
        // package in the file replaces an earlier one.
        Map<String, AppUsage> usageMap = new HashMap();
        for(AppUsage usage : values) {
            if (PackageUtils.isPackageInstalled(context, usage.packageName)) {
                usageMap.put(usage.packageName, usage);
            }
        }

        final List<AppUsage> packages;
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            packages = recentTaskUsage(usageMap);
        } else {
            packages = mergeUsageStats(usageMap);
        }

        // A null result, from missing usage access, leaves the stored file unchanged.
        if(packages != null) {
            saveFrequentApps(packages);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private List recentTaskUsage(Map usageMap) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RecentTaskInfo> recentTasks = am.getRecentTasks(30, ActivityManager.RECENT_IGNORE_UNAVAILABLE);
        List<AppUsage> packages = new ArrayList();
        PackageManager pm = context.getPackageManager();
        for(int i = 0, index = 0; i < recentTasks.size(); i++) {
            ActivityManager.RecentTaskInfo recentInfo = recentTasks.get(i);
            // When origActivity is set it replaces the component, so that activity is resolved
            // instead of the base intent's target.
            Intent intent = new Intent(recentInfo.baseIntent);
            if (recentInfo.origActivity != null) {
                intent.setComponent(recentInfo.origActivity);
            }

            android.content.pm.ResolveInfo resolveInfo = pm.resolveActivity(intent, 0);
            if(resolveInfo == null) {
                continue;
            }

            android.content.pm.ActivityInfo info = resolveInfo.activityInfo;
            if(systemPackages.contains(info.packageName)) {
                continue;
            }
            if(index > 7) {
                break;
            }

            AppUsage usage;
            if(usageMap != null && usageMap.containsKey(info.packageName)) {
                usage = (AppUsage) usageMap.get(info.packageName);
            } else {
                usage = new AppUsage();
                usage.packageName = info.packageName;
                index++;
            }
            usage.usageCount += 8 - index;
            Timber.d("Usage count " + usage.usageCount);
            // Every scored entry has lastTimeUsed set to now, since no usage time is read from the
            // task.
            usage.lastTimeUsed = System.currentTimeMillis();
            packages.add(usage);
        }

        // Stored apps that are not among the recent tasks keep their entries and counts.
        for (Object usage : usageMap.values()) {
            if (!packages.contains(usage)) {
                packages.add((AppUsage) usage);
            }
        }

        return packages;
    }

    /**
     * Folds today's usage stats into the stored map. Each daily total restarts, so on the same day
     * time in foreground grows by the difference from the last stored total, and on a new day by
     * the whole new total.
     */
    private List mergeUsageStats(Map usageMap) {
        List<AppUsage> statsList = queryUsageStatsApps();
        List<AppUsage> packages;
        if(statsList == null) {
            packages = null;
        } else {
            for(AppUsage usage : statsList) {
                if(usageMap.containsKey(usage.packageName)) {
                    AppUsage existing = (AppUsage) usageMap.get(usage.packageName);
                    // Example: a stored 600000 ms and a fresh 900000 ms on the same day add
                    // 300000. A fresh 120000 on the next day adds 120000.
                    if(DateUtils.isSameDay(existing.lastTimeUsed, usage.lastTimeUsed)) {
                        existing.timeInForeground += Math.abs(usage.lastTimeInForeground - existing.lastTimeInForeground);
                    } else {
                        existing.timeInForeground += usage.lastTimeInForeground;
                    }
                    existing.lastTimeInForeground = usage.lastTimeInForeground;
                    existing.lastTimeUsed = usage.lastTimeUsed;
                    // usageCount is replaced by the fresh launch count, not summed.
                    existing.usageCount = usage.usageCount;
                    usageMap.put(existing.packageName, existing);
                } else {
                    usageMap.put(usage.packageName, usage);
                }
            }
            // Packages missing from the fresh stats stay in the map unchanged. The list follows
            // HashMap order, which getFrequentApps sorts later.
            packages = new ArrayList(usageMap.values());
        }

        return packages;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private List recentTaskApps() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RecentTaskInfo> recentTasks = am.getRecentTasks(30, ActivityManager.RECENT_IGNORE_UNAVAILABLE);
        List<AppUsage> packages = new ArrayList();
        PackageManager pm = context.getPackageManager();
        for(int i = 0, index = 0; i < recentTasks.size(); i++) {
            ActivityManager.RecentTaskInfo recentInfo = recentTasks.get(i);
            Intent intent = new Intent(recentInfo.baseIntent);
            if (recentInfo.origActivity != null) {
                intent.setComponent(recentInfo.origActivity);
            }

            android.content.pm.ResolveInfo resolveInfo = pm.resolveActivity(intent, 0);
            if(resolveInfo == null) {
                continue;
            }

            android.content.pm.ActivityInfo info = resolveInfo.activityInfo;
            if(systemPackages.contains(info.packageName)) {
                continue;
            }
            if(index > 7) {
                break;
            }

            AppUsage usage = new AppUsage();
            usage.packageName = info.packageName;
            usage.lastTimeUsed = System.currentTimeMillis();
            usage.usageCount = 8 - index;
            Timber.d("Usage count " + usage.usageCount);
            packages.add(usage);
            index++;
        }

        return packages;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private List queryUsageStatsApps() {
        List<UsageStats> statsList = queryUsageStats();
        List<AppUsage> packages;
        if(statsList == null) {
            packages = null;
        } else {
            packages = new ArrayList();
            for(UsageStats stats : statsList) {
                Timber.d(stats.getPackageName() + " " + stats.getTotalTimeInForeground());
                if(systemPackages.contains(stats.getPackageName())) {
                    continue;
                }
                if(PackageUtils.isPackageInstalled(context, stats.getPackageName())) {
                    AppUsage usage = new AppUsage();
                    usage.packageName = stats.getPackageName();
                    usage.timeInForeground = stats.getTotalTimeInForeground();
                    usage.lastTimeInForeground = stats.getTotalTimeInForeground();
                    usage.lastTimeUsed = stats.getLastTimeUsed();
                    if (launchCountField != null) {
                        try {
                            // usageCount is read only when the reflected field exists. A failure
                            // to read it is logged and the entry is still added.
                            usage.usageCount = launchCountField.getInt(stats);
                        } catch (IllegalAccessException e) {
                            Timber.e(e, "Failed to read the mLaunchCount field");
                        }
                    }
                    packages.add(usage);
                }
            }
        }
        return packages;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private List queryUsageStats() {
        List<UsageStats> stats;
        if(!usageAccessChecker.hasUsageStatsAccess(context)) {
            stats = null;
        } else {
            // "usagestats" is the service name also held by Context.USAGE_STATS_SERVICE.
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService("usagestats");
            // Request usage stats from 2 AM today until now
            Calendar calendar = Calendar.getInstance();
            Calendar beginCal = Calendar.getInstance();
            // Only hour and minute are reset, so seconds and milliseconds keep their current
            // values. Example: at 09:15 the begin stays at 02:00 today. At 01:30, 02:00 today lies
            // ahead, so it moves back to 02:00 yesterday.
            beginCal.set(Calendar.HOUR_OF_DAY, 2);
            beginCal.set(Calendar.MINUTE, 0);
            if (beginCal.after(calendar)) {
                // Before 2 AM the day began at 2 AM yesterday.
                beginCal.add(Calendar.DATE, -1);
            }
            stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY,
                    beginCal.getTimeInMillis(),
                    calendar.getTimeInMillis());
        }

        return stats;
    }

    /**
     * Keeps the order of packages. A package that is no longer found is dropped without logging.
     */
    private List toApplicationInfos(List packages)
    {
        PackageManager pm = context.getPackageManager();
        List applications = new ArrayList();
        for (Object object : packages) {
            AppUsage usage = (AppUsage) object;
            try {
                applications.add(pm.getApplicationInfo(usage.packageName, 0));
            } catch (PackageManager.NameNotFoundException ignored) {}
        }
        return applications;
    }

    /**
     * Wraps each ApplicationInfo in an AppItem, one for one and in the same order.
     */
    private List toAppItems(List applications) {
        List apps = new ArrayList();
        for(Object o : applications) {
            ApplicationInfo applicationInfo = (ApplicationInfo) o;
            AppItem item = new AppItem(applicationInfo);
            apps.add(item);
        }
        return apps;
    }
}

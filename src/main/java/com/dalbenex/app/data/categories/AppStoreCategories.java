/*
 * Maps app store category keys to their display string resources in a read-only table built once
 * when the class loads. Its instances also serve as a plain mutable record for one store app
 * listing: package name, title, category key, icon URL, summary and hidden and featured flags.
 * Nothing in the class ties a listing's categoryKey to the table's keys.
 */
package com.dalbenex.app.data.categories;

import com.dalbenex.app.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AppStoreCategories {
    /**
     * Raw Map whose values are autoboxed Integer resource ids; get on an absent key returns null,
     * and unboxing that null to int throws NullPointerException.
     */
    public static final Map APP_CATEGORY_STRINGS;

    static {
        // Keys are upper-case with underscores and HashMap lookup is case-sensitive, so "social"
        // finds nothing while "SOCIAL" does.
        Map appCategoryStringsMap = new HashMap<>();
        appCategoryStringsMap.put("APP_WIDGETS", R.string.app_category_app_widgets);
        appCategoryStringsMap.put("SOCIAL", R.string.app_category_social);
        appCategoryStringsMap.put("ENTERTAINMENT", R.string.app_category_entertainment);
        appCategoryStringsMap.put("MUSIC_AND_AUDIO", R.string.app_category_music_and_audio);
        // Each game subcategory below has its own GAME_ key and its own string; none of them falls
        // back to this entry.
        appCategoryStringsMap.put("GAME", R.string.app_category_game);
        appCategoryStringsMap.put("PRODUCTIVITY", R.string.app_category_productivity);
        appCategoryStringsMap.put("MEDIA_AND_VIDEO", R.string.app_category_media_and_video);
        appCategoryStringsMap.put("PHOTOGRAPHY", R.string.app_category_photography);
        appCategoryStringsMap.put("PERSONALIZATION", R.string.app_category_personalization);
        appCategoryStringsMap.put("GAME_WORD", R.string.app_category_game_word);
        appCategoryStringsMap.put("GAME_TRIVIA", R.string.app_category_game_trivia);
        appCategoryStringsMap.put("SHOPPING", R.string.app_category_shopping);
        appCategoryStringsMap.put("GAME_ARCADE", R.string.app_category_game_arcade);
        appCategoryStringsMap.put("GAME_EDUCATIONAL", R.string.app_category_game_educational);
        appCategoryStringsMap.put("FINANCE", R.string.app_category_finance);
        appCategoryStringsMap.put("GAME_CASINO", R.string.app_category_game_casino);
        appCategoryStringsMap.put("GAME_STRATEGY", R.string.app_category_game_strategy);
        appCategoryStringsMap.put("GAME_MUSIC", R.string.app_category_game_music);
        appCategoryStringsMap.put("GAME_SIMULATION", R.string.app_category_game_simulation);
        appCategoryStringsMap.put("HEALTH_AND_FITNESS", R.string.app_category_health_and_fitness);
        appCategoryStringsMap.put("GAME_ADVENTURE", R.string.app_category_game_adventure);
        appCategoryStringsMap.put("GAME_CASUAL", R.string.app_category_game_casual);
        appCategoryStringsMap.put("WEATHER", R.string.app_category_weather);
        appCategoryStringsMap.put("GAME_ROLE_PLAYING", R.string.app_category_game_role_playing);
        appCategoryStringsMap.put("BUSINESS", R.string.app_category_business);
        appCategoryStringsMap.put("TOOLS", R.string.app_category_tools);
        appCategoryStringsMap.put("GAME_RACING", R.string.app_category_game_racing);
        appCategoryStringsMap.put("SPORTS", R.string.app_category_sports);
        appCategoryStringsMap.put("TRANSPORTATION", R.string.app_category_transportation);
        appCategoryStringsMap.put("GAME_BOARD", R.string.app_category_game_board);
        appCategoryStringsMap.put("GAME_SPORTS", R.string.app_category_game_sports);
        appCategoryStringsMap.put("GAME_ACTION", R.string.app_category_game_action);
        appCategoryStringsMap.put("NEWS_AND_MAGAZINES", R.string.app_category_news_and_magazines);
        appCategoryStringsMap.put("LIFESTYLE", R.string.app_category_lifestyle);
        appCategoryStringsMap.put("GAME_FAMILY", R.string.app_category_game_family);
        appCategoryStringsMap.put("GAME_CARD", R.string.app_category_game_card);
        appCategoryStringsMap.put("TRAVEL_AND_LOCAL", R.string.app_category_travel_and_local);
        appCategoryStringsMap.put("MEDICAL", R.string.app_category_medical);
        appCategoryStringsMap.put("COMMUNICATION", R.string.app_category_communication);
        appCategoryStringsMap.put("EDUCATION", R.string.app_category_education);
        appCategoryStringsMap.put("GAME_PUZZLE", R.string.app_category_game_puzzle);
        // The backing HashMap is only referenced locally, so once wrapped, nothing can change the
        // table.
        APP_CATEGORY_STRINGS = Collections.unmodifiableMap(appCategoryStringsMap);
    }

    /**
     * The listing fields are public and unvalidated; any of the strings may be null.
     */
    public String packageName;
    public String title;
    /**
     * Starts false, and featured also starts false as Java's default, so a new listing is visible
     * and not featured.
     */
    public boolean hidden = false;
    /**
     * Not checked against APP_CATEGORY_STRINGS, so a value missing from that table yields null on
     * lookup.
     */
    public String categoryKey;
    public String iconUrl;
    public String summary;
    public boolean featured;
}

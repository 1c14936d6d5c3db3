/*
 * Base for the numbered search providers. Each subclass passes only a name string and light and
 * dark icon ids, getIconResource picks an icon for the current theme, and search sends the query
 * out unchanged.
 */
package com.dalbenex.app.data.actions.quick.search;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;

import com.dalbenex.app.utils.SettingsHandler;

/**
 * A search provider of the search panel and the clipboard list. Each searches the query through
 * the system's web search; they differ in name and icon.
 */
public abstract class SearchSubaction {
    public final String name;
    private final int iconResId;
    private final int darkIconResId;

    protected SearchSubaction(String name, int iconResId, int darkIconResId) {
        this.name = name;
        this.iconResId = iconResId;
        this.darkIconResId = darkIconResId;
    }

    /**
     * The light icon for the light theme or when there is no dark one, as BaseAction does.
     */
    public int getIconResource(SettingsHandler settingsHandler) {
        // A dark theme with darkIconResId 0 returns iconResId; a dark theme with a nonzero dark id
        // returns that dark id.
        return settingsHandler.isLightTheme() || this.darkIconResId == 0 ? this.iconResId : this.darkIconResId;
    }

    public void search(Context context, String query) {
        // Nothing about the provider goes into the intent, so every subclass launches the same
        // search handler unless it overrides this method.
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        // The query is passed on exactly as given; an empty string is not checked.
        intent.putExtra(SearchManager.QUERY, query);
        // Needed because context may be a non-Activity Context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

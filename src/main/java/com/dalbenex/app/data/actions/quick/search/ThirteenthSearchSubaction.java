/*
 * Builds a search subaction from a string resource label plus separate light and dark icons, all
 * handed straight to SearchSubaction.
 */
package com.dalbenex.app.data.actions.quick.search;

import android.content.Context;

import com.dalbenex.app.R;

public class ThirteenthSearchSubaction extends SearchSubaction {

    public ThirteenthSearchSubaction(Context context) {
        super(context.getString(R.string.search_provider_13_name), R.drawable.search_provider_13,
                R.drawable.search_provider_13_dark);
    }
}

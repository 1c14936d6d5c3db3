/*
 * Search provider built from the search_provider_9 name string and its light and dark icons; it
 * searches through the shared web search.
 */
package com.dalbenex.app.data.actions.quick.search;

import android.content.Context;

import com.dalbenex.app.R;

public class NinthSearchSubaction extends SearchSubaction {

    public NinthSearchSubaction(Context context) {
        super(context.getString(R.string.search_provider_9_name), R.drawable.search_provider_9,
                R.drawable.search_provider_9_dark);
    }
}

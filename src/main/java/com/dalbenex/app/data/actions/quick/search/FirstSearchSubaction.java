/*
 * Search provider built from the search_provider_1 name string and its light and dark icons; it
 * searches through the shared web search.
 */
package com.dalbenex.app.data.actions.quick.search;

import android.content.Context;

import com.dalbenex.app.R;

public class FirstSearchSubaction extends SearchSubaction {

    public FirstSearchSubaction(Context context) {
        super(context.getString(R.string.search_provider_1_name), R.drawable.search_provider_1,
                R.drawable.search_provider_1_dark);
    }
}

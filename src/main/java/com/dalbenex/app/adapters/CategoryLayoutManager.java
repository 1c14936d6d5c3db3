/*
 * Grid layout for category pages that always reports it cannot scroll vertically, so its rows
 * never scroll inside the page.
 */
package com.dalbenex.app.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

class CategoryLayoutManager extends GridLayoutManager {

    final SectionsPagerAdapter pagerAdapter;

    CategoryLayoutManager(SectionsPagerAdapter pagerAdapter, Context context, int spanCount) {
        super(context, spanCount);
        this.pagerAdapter = pagerAdapter;
    }

    /**
     * A false result here makes RecyclerView ignore vertical drags on this grid.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

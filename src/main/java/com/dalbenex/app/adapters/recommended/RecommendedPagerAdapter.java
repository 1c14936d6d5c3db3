/*
 * Splits the full recommendation list into pages of eight for a ViewPager. instantiateItem builds
 * each page in code as a padded RecyclerView with a grid, copies that page's slice into a new list
 * and gives it a RecommendedAdapter that knows the page index for numbering. getCount, the slicing
 * loop and RecommendedAdapter's numbering all assume eight items per page. The setters change
 * fields that only instantiateItem reads, so they affect only pages built afterward.
 */
package com.dalbenex.app.adapters.recommended;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.dalbenex.app.data.categories.AppStoreCategories;
import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendedPagerAdapter extends PagerAdapter {

    private final List<AppStoreCategories> items;
    private final Context context;
    private final Bus eventBus;
    private final AnalyticsTracker logger;
    private final Worker executor;

    /**
     * Columns per page, 4 unless setSpanCount changes it; eight items in four columns make two
     * rows.
     */
    private int spanCount = 4;
    private int itemHeight;
    private boolean halfHeight;

    public RecommendedPagerAdapter(List<AppStoreCategories> items,
                                   Context context,
                                   Bus eventBus,
                                   AnalyticsTracker logger,
                                   int itemHeight,
                                   boolean halfHeight,
                                   Worker executor) {
        this.items = items;
        this.context = context;
        this.eventBus = eventBus;
        this.logger = logger;
        this.itemHeight = itemHeight;
        this.halfHeight = halfHeight;
        this.executor = executor;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int padding = (int) DensityUtils.dpToPx(context, 16);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setPadding(padding, 0, padding, 0);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Page 2 covers indices 16 to 23: end = 3 * 8 = 24 and start = 24 - 8 = 16.
        int end = (position + 1) * 8;
        int start = end - 8;

        List<AppStoreCategories> pageItems = new ArrayList<>();
        // The size check trims the last page: with 19 items, page 2 holds only indices 16, 17 and
        // 18.
        for (int i = start; i < end && i < items.size(); i++) {
            pageItems.add(items.get(i));
        }

        recyclerView.setAdapter(new RecommendedAdapter(context, pageItems, eventBus,
            logger, halfHeight, itemHeight, position, executor));
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager destroy and rebuild every page on notifyDataSetChanged, so
        // list changes and new setter values reach pages already shown.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Rounds up so a partial page still counts: 19 items give 19 / 8.0 = 2.375, so 3 pages,
        // and an empty list gives 0.
        double pages = items.size() / 8.0;
        return (int) Math.ceil(pages);
    }

    /**
     * Returns the same list the pages slice from.
     */
    public List<AppStoreCategories> getItems() {
        return items;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setItemHeight(int height) {
        itemHeight = height;
    }

    public void setHalfHeight(boolean half) {
        halfHeight = half;
    }
}

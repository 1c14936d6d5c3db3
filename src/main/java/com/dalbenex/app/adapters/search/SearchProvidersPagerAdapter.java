/*
 * Splits the search providers into pages of eight for a ViewPager. instantiateItem inflates a
 * RecyclerView, gives it a four-column vertical grid and a SearchProvidersAdapter holding that
 * page's slice, and each such adapter registers itself on the bus. destroyItem unregisters the
 * page's adapter before removing its view, so only pages still held by the pager receive search
 * queries.
 */
package com.dalbenex.app.adapters.search;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.quick.search.SearchSubaction;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.SettingsHandler;

import java.util.ArrayList;
import java.util.List;

public class SearchProvidersPagerAdapter extends PagerAdapter {

    private final List<SearchSubaction> providers;
    private final Context context;
    private final LayoutInflater inflater;
    private final Bus eventBus;
    private final SettingsHandler imageOptions;
    private final AnalyticsTracker logger;

    public SearchProvidersPagerAdapter(List<SearchSubaction> providers, Context context,
                                       Bus eventBus,
                                       SettingsHandler imageOptions,
                                       AnalyticsTracker logger) {
        this.providers = providers;
        this.context = context;
        this.imageOptions = imageOptions;
        this.logger = logger;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.eventBus = eventBus;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The root view of search_providers_page must be a RecyclerView, or this cast fails.
        RecyclerView recyclerView = (RecyclerView) inflater
            .inflate(R.layout.search_providers_page, container, false);

        // Four columns of the half-height cells that SearchProvidersAdapter.updateHeight sets give
        // two rows, which matches the eight providers per page.
        GridLayoutManager gridLayoutManager= new GridLayoutManager(context, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Page 1 takes indices 8 to 15; on a last page with fewer providers the loop stops at
        // providers.size().
        int end = (position + 1) * 8;
        int start = end - 8;

        List<SearchSubaction> pageProviders = new ArrayList<>();
        for (int i = start; i < end && i < providers.size(); i++) {
            pageProviders.add(providers.get(i));
        }

        recyclerView.setAdapter(new SearchProvidersAdapter(pageProviders, context,
            eventBus, imageOptions, logger));

        container.addView(recyclerView);

        return recyclerView;
    }

    @Override
    public int getCount() {
        // Rounds up so a partial page still counts: 9 providers give 2 pages and an empty list
        // gives 0.
        double pages = providers.size() / 8.0;
        return (int) Math.ceil(pages);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast relies on instantiateItem having given this RecyclerView a
        // SearchProvidersAdapter.
        RecyclerView recyclerView = (RecyclerView) object;
        ((SearchProvidersAdapter)recyclerView.getAdapter()).unregister();
        container.removeView(recyclerView);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }
}

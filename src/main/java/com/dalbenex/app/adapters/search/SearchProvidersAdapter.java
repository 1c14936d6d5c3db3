/*
 * Shows one page of search providers as grid cells and runs the current query with the provider
 * the user taps. The adapter registers on the Otto bus when built and keeps the latest
 * SearchQueryEvent's text in query. onAttachedToRecyclerView saves the RecyclerView, whose
 * measured height and span count then drive cell layout in updateHeight and onBindViewHolder.
 * unregister must be called when the page goes away.
 */
package com.dalbenex.app.adapters.search;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.dalbenex.app.R;
import com.dalbenex.app.adapters.contacts.ContactViewHolder;
import com.dalbenex.app.data.actions.quick.search.SearchSubaction;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.dalbenex.app.events.SearchQueryEvent;
import com.dalbenex.app.icons.ButtonBackgrounds;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.LayoutListeners;
import com.dalbenex.app.utils.SettingsHandler;

import java.util.List;

public class SearchProvidersAdapter extends RecyclerView.Adapter<SearchProvidersAdapter.SearchProviderHolder> {

    private final List<SearchSubaction> providers;
    private final Context context;
    private final Bus eventBus;
    private final SettingsHandler imageOptions;
    private final AnalyticsTracker logger;

    private final LayoutInflater inflater;
    /**
     * Null until the first SearchQueryEvent arrives; onProviderClick does nothing while it is null
     * or empty.
     */
    private String query;
    /**
     * Set in onAttachedToRecyclerView; updateHeight and onBindViewHolder dereference it, so the
     * adapter must be attached before any holder is bound or measured.
     */
    private RecyclerView recyclerView;
    /**
     * Zero until updateHeight runs, so a holder bound before then gets a topMargin of 0 in the
     * lower-row branch.
     */
    private int gridHeight;

    public SearchProvidersAdapter(List<SearchSubaction> providers,
                                  Context context,
                                  Bus eventBus,
                                  SettingsHandler imageOptions,
                                  AnalyticsTracker logger) {
        this.providers = providers;
        this.context = context;
        this.eventBus = eventBus;
        // Paired with eventBus.unregister(this) in unregister(). SearchProvidersPagerAdapter calls
        // unregister() when it destroys the page.
        this.eventBus.register(this);
        this.imageOptions = imageOptions;
        this.logger = logger;

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public SearchProviderHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = inflater.inflate(R.layout.action_item, viewGroup, false);
        LayoutListeners
            .addOneShotGlobalLayoutListener(v, ProviderHeightListener.create(this, v));
        return new SearchProviderHolder(v);
    }

    /**
     * Needs a measured RecyclerView, which exists only after a layout pass. With a measured height
     * of 500 and padding of 20 at top and bottom, gridHeight is 460 and each cell becomes 230
     * tall, so two rows fill the page.
     */
    void updateHeight(View v) {
        gridHeight = recyclerView.getMeasuredHeight() - recyclerView.getPaddingBottom() -
            recyclerView.getPaddingTop();

        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.height = gridHeight / 2;
        v.setLayoutParams(layoutParams);
    }

    @Override
    public void onBindViewHolder(SearchProviderHolder holder, int position) {
        SearchSubaction provider = providers.get(position);

        // -1 stands for a layout manager that is not a grid: no position is below it, so every
        // cell takes the lower-row branch.
        int spanCount = -1;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
        }

        // The first row, positions 0 to 3 with four spans, is centred in its cell; later rows drop
        // the centring and sit gridHeight / 10 from the top, e.g. 46 for a gridHeight of 460. Both
        // branches rewrite the params because a recycled holder may carry the other row's
        // settings.
        if (position < spanCount) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.iconContainer.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.topMargin = 0;
            holder.iconContainer.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.iconContainer.getLayoutParams();
            // A value of 0 removes the CENTER_IN_PARENT rule that an earlier first-row binding may
            // have added.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            layoutParams.topMargin = gridHeight / 10;
            holder.iconContainer.setLayoutParams(layoutParams);
        }

        holder.name.setText(provider.name);
        holder.icon.setImageResource(provider.getIconResource(imageOptions));

        ButtonBackgrounds.applyButtonBackground(context, holder.icon, imageOptions);

        holder.icon.setOnClickListener(ProviderClickListener.create(this, provider));
    }

    /**
     * With no query yet a tap does nothing at all; otherwise it logs the provider name, posts
     * ActionCompletedEvent, and only then asks the provider to search.
     */
    void onProviderClick(SearchSubaction provider, View v) {
        if (!TextUtils.isEmpty(query)) {
            logger.sendEventWithParams("MainWidget", "Click on search provider " + provider.name, null);
            eventBus.post(new ActionCompletedEvent());
            provider.search(context, query);
        }
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    /**
     * Each live page's adapter is registered on the same bus, so all pages receive each query and
     * hold the same text.
     */
    @Subscribe
    public void onEvent(SearchQueryEvent e) {
        query = e.query;
    }

    /**
     * Until this runs the bus still holds this adapter and keeps delivering queries to it.
     */
    public void unregister() {
        eventBus.unregister(this);
    }

    public static class SearchProviderHolder extends ContactViewHolder {

        @InjectView(R.id.action_icon)
        ImageView icon;

        @InjectView(R.id.action_name)
        TextView name;

        @InjectView(R.id.action_shadow)
        View shadowView;

        @InjectView(R.id.action_icon_container)
        ViewGroup iconContainer;

        public SearchProviderHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}

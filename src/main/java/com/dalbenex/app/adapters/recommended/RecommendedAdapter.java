/*
 * Shows one page of recommended apps in a RecyclerView and logs an impression for each shown item.
 * onBindViewHolder numbers the entry across pages and loads its icon with Picasso. It also
 * attaches a RecommendedClickListener and, while the item has a categoryKey and is not hidden,
 * hands an ImpressionReporter to the Worker. That runnable calls reportImpression, which marks the
 * item hidden after an HTTP 200 so later binds stop reporting it. A click goes through
 * onItemClick, which logs analytics, opens the item's title as a URI and posts a RecommendedEvent.
 */
package com.dalbenex.app.adapters.recommended;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import timber.log.Timber;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.dalbenex.app.R;
import com.dalbenex.app.data.categories.AppStoreCategories;
import com.dalbenex.app.events.RecommendedEvent;
import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.AnalyticsTracker;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class RecommendedAdapter extends RecyclerView.Adapter<RecommendedAdapter.ViewHolder> {

    private final Context context;
    private final List<AppStoreCategories> items;
    private final Bus eventBus;
    private final AnalyticsTracker logger;
    private final Worker executor;

    private final LayoutInflater inflater;
    /**
     * When halfHeight is true each cell gets half of itemHeight; pageIndex offsets the numbers
     * shown in front of the names.
     */
    private final boolean halfHeight;
    private final int itemHeight;
    private final int pageIndex;

    public RecommendedAdapter(Context context,
                              List<AppStoreCategories> items,
                              Bus eventBus,
                              AnalyticsTracker logger,
                              boolean halfHeight,
                              int itemHeight,
                              int pageIndex,
                              Worker executor) {
        this.context = context;
        this.items = items;
        this.eventBus = eventBus;
        this.logger = logger;
        this.halfHeight = halfHeight;
        this.itemHeight = itemHeight;
        this.pageIndex = pageIndex;
        this.executor = executor;

        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = inflater.inflate(R.layout.recommended_item, null);

        // Integer division: an itemHeight of 301 gives cells 150 tall at full parent width; when
        // halfHeight is false no LayoutParams are set here.
        if (halfHeight) {
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                itemHeight / 2));
        }

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A recycled holder may still have a Picasso load pending for its previous item, and
        // cancelling it first keeps that old icon from landing on the new item.
        Picasso.with(context).cancelRequest(holder.icon);

        final AppStoreCategories item = items.get(position);
        // Eight items per page, matching the slices RecommendedPagerAdapter makes. On page 1,
        // position 2 shows as 2 + 1 + 1 * 8 = 11, so the text reads "11. " followed by
        // packageName.
        int index = position + 1 + this.pageIndex * 8;
        holder.name.setText(index + ". " + item.packageName);

        // A fresh listener on each bind captures this position's item, so a recycled view never
        // clicks through to an older item.
        holder.itemView.setOnClickListener(RecommendedClickListener.create(this, item));

        if (!TextUtils.isEmpty(item.iconUrl))
        {
            Picasso.with(context)
                    .load(item.iconUrl)
                    .fit()
                    .into(holder.icon);
        }

        // Reports repeat on every bind until one succeeds. hidden turns true only after an HTTP
        // 200, so an item whose request failed is scheduled again the next time it is bound.
        if (!TextUtils.isEmpty(item.categoryKey) && !item.hidden)
        {
            Timber.d("Scheduled impression log " + item.categoryKey);

            // categoryKey itself is the address that gets requested.
            String url = item.categoryKey;
            executor.executeParallel(ImpressionReporter.create(url, item));
        }
    }

    /**
     * Logs the click, then starts an ACTION_VIEW activity for the item's title parsed as a Uri.
     * FLAG_ACTIVITY_NEW_TASK lets the start work when context is not an Activity, and
     * RecommendedEvent is posted only after the start was requested.
     */
    void onItemClick(AppStoreCategories item, View v) {
        logger.sendEventWithParams("RecommendedWidget", "Click on recommended application", null);

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(item.title));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);

        eventBus.post(new RecommendedEvent());
    }

    /**
     * Runs on whatever thread the Worker uses and makes one request to url. Only HTTP 200 counts
     * as success and sets item.hidden, the flag onBindViewHolder checks before scheduling another
     * report.
     */
    static void reportImpression(String url, AppStoreCategories item) {
        HttpURLConnection connection = null;

        try {
            Timber.d("Reporting impression to url  " + url);

            URL targetUrl = new URL(url);
            connection = (HttpURLConnection) targetUrl.openConnection();
            connection.connect();

            final int code = connection.getResponseCode();
            // Any other status, such as 204 or 500, leaves hidden false, and an IOException is
            // only logged, so either way the item is reported again on its next bind.
            if (code == HttpURLConnection.HTTP_OK) {
                Timber.d("Impression logged with response " + code);
                item.hidden = true;
            }

        } catch (IOException e){
            Timber.e(e, "Exception when reporting impression");
        } finally {
            // connection stays null if new URL or openConnection throws, so disconnect is guarded.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts only this page's slice, which holds at most eight items when
        // RecommendedPagerAdapter builds it.
        return items.size();
    }

    /**
     * ButterKnife.inject fills icon and name through RecommendedAdapter$ViewHolder$$ViewInjector,
     * which assigns the fields directly, so they must not be private.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.recommended_icon)
        ImageView icon;

        @InjectView(R.id.recommended_name)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}

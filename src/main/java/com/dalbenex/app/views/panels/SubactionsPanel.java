/*
 * Panel that shows either a list of subactions for an action or ride products near a start
 * location. After inflation it gets its services from the context's object graph and its views
 * from ButterKnife. showSubactions fills the list directly. loadProducts turns on pull-to-refresh
 * and starts a ProductsTask on the worker; results come back through helper callbacks that reach
 * the static invoke* entry points, are posted to the main thread, and are shown by showProducts.
 * That in turn starts an EstimatesTask whose results update the product adapter.
 */
package com.dalbenex.app.views.panels;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalbenex.app.R;
import com.dalbenex.app.adapters.actions.SubactionsAdapter;
import com.dalbenex.app.adapters.actions.SubactionsAdapterFactory;
import com.dalbenex.app.adapters.uber.ProductsAdapter;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.icons.SpacingItemDecoration;
import com.dalbenex.app.events.BackPressedEvent;
import com.dalbenex.app.inject.ObjectGraphHolder;
import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.threading.nearby.ProductsTask;
import com.dalbenex.app.threading.nearby.EstimatesTask;
import com.dalbenex.app.utils.DensityUtils;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.LocationHandler;
import com.dalbenex.app.utils.WidgetImages;
import com.squareup.otto.Bus;

import java.util.List;

import javax.inject.Inject;

public class SubactionsPanel extends Panel {
    @Inject Bus bus;
    @Inject AnalyticsTracker gaTracker;
    @Inject SubactionsAdapterFactory subactionsAdapterFactory;
    @Inject Worker worker;
    @Inject LocationHandler locationHandler;

    @InjectView(R.id.header_background) ImageView headerBackground;
    @InjectView(R.id.header_title) TextView headerTitle;
    @InjectView(R.id.header_back_button) ImageView navigationButton;
    @InjectView(R.id.subactions_list) RecyclerView recyclerView;
    @InjectView(R.id.progress_bar) ProgressBar progressBar;
    @InjectView(R.id.swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.empty) TextView emptyView;

    /**
     * Bound to the main looper, so anything posted from worker threads touches views only on the
     * UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SubactionsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The context must implement ObjectGraphHolder, or the cast throws. Field injection happens
     * before view injection, and both must finish before any other method here runs.
     */
    @Override protected void onFinishInflate() {
        super.onFinishInflate();

        // Inject our members and views
        ((ObjectGraphHolder) getContext()).inject(this);
        ButterKnife.inject(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        navigationButton.setImageResource(R.drawable.ic_arrow_back_white_18dp);

        swipeRefreshLayout.setColorSchemeResources(R.color.default_color);
        // Pull-to-refresh stays off in subactions mode; only loadProducts enables it.
        swipeRefreshLayout.setEnabled(false);
    }

    public void showSubactions(int id, BaseAction action) {
        headerTitle.setText(action.getName());
        // The adapter replaces any earlier one, including a product list.
        final SubactionsAdapter adapter = subactionsAdapterFactory.create(action.getName(), id, action.subactions);
        recyclerView.addItemDecoration(new SpacingItemDecoration(0, (int) DensityUtils.dpToPx(getContext(), 8.0F)));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The coordinates are captured in the refresh listener, so every pull-to-refresh repeats the
     * request for this same start point. The progress bar is shown only here, and later refreshes
     * rely on the swipe indicator instead.
     */
    public void loadProducts(String name, double startLatitude, double startLongitude) {
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(SubactionsUpdateListener.create(this, startLatitude, startLongitude));
        headerTitle.setText(name);
        progressBar.setVisibility(VISIBLE);
        requestProducts(startLatitude, startLongitude);
    }

    private void refresh(double startLatitude, double startLongitude) {
        requestProducts(startLatitude, startLongitude);
    }

    private void requestProducts(final double startLatitude, final double startLongitude) {
        // Hiding the empty message first keeps an old failure or no-drivers text from showing
        // while the new request runs.
        emptyView.setVisibility(INVISIBLE);

        worker.executeParallel(new ProductsTask(startLatitude, startLongitude,
                SubactionsResultCallback.create(this, startLatitude, startLongitude)));
    }

    /**
     * Results arrive on a worker thread, so they are posted to the main handler before any view is
     * touched.
     */
    private void deliverProducts(final double startLatitude, final double startLongitude, final List products) {
        handler.post(SubactionsUpdateRunnable.create(this, products, startLatitude, startLongitude));
    }

    private void showProducts(List products, double startLatitude, double startLongitude) {
        // This stops the swipe spinner and hides the progress bar on every result, so both loading
        // indicators end however the request went.
        swipeRefreshLayout.setRefreshing(false);
        if (progressBar.getVisibility() == VISIBLE) progressBar.setVisibility(INVISIBLE);
        // Three cases: null means failure, empty means no drivers, and for example three products
        // build a new adapter. In the first two cases the list's adapter is left as it was.
        if (products == null) {
            emptyView.setVisibility(VISIBLE);
            emptyView.setText("Failed to find available drivers.");
        }

        if (products != null && products.size() == 0) {
            emptyView.setVisibility(VISIBLE);
            emptyView.setText("There are currently no available drivers.");
        }

        if (products != null && products.size() > 0) {
            final ProductsAdapter adapter = new ProductsAdapter(getContext(), products, bus, startLatitude, startLongitude);
            recyclerView.setAdapter(adapter);

            // Estimates are fetched separately, and the callback keeps this adapter so the
            // estimates land on the list that was just shown.
            worker.executeParallel(new EstimatesTask(startLatitude, startLongitude,
                    SubactionsProductsCallback.create(this, adapter)));
        }
    }

    /**
     * A null estimates result is ignored, which keeps whatever estimates the adapter already had.
     */
    private void updateAdapter(ProductsAdapter adapter, List products) {
        if (products != null) {
            handler.post(ProductsUpdateRunnable.create(adapter, products));
        }
    }

    /**
     * notifyDataSetChanged makes the RecyclerView rebind every row, so all rows show the new
     * estimates.
     */
    static void setProducts(ProductsAdapter adapter, List products) {
        adapter.setEstimates(products);
        adapter.notifyDataSetChanged();
    }

    @Override public void onResume() {
        WidgetImages.applyColorBackground(settingsHandler, getContext(), headerBackground);

        gaTracker.sendScreenView("Subactions");
    }

    /**
     * Releasing the header drawable while paused frees the image; onResume applies the background
     * again.
     */
    @Override public void onPause() {
        headerBackground.setImageDrawable(null);
    }

    @Override public boolean handlesBack() {
        return true;
    }

    // UI callbacks:
    @OnClick(R.id.header_back_button) public void onHeaderBackButtonClick(View view) {
        // The back tap does not navigate itself; it posts a BackPressedEvent on the bus, so
        // subscribers handle the back step the same way as a system back press.
        bus.post(new BackPressedEvent());
    }

    // Accessors used by the listener, runnable and callback classes
    static void invokeRequestProducts(SubactionsPanel panel, double startLatitude, double startLongitude) {
        panel.refresh(startLatitude, startLongitude);
    }

    static void invokeDeliverProducts(SubactionsPanel panel, double startLatitude, double startLongitude, List products) {
        panel.deliverProducts(startLatitude, startLongitude, products);
    }

    static void invokeUpdateAdapter(SubactionsPanel panel, ProductsAdapter adapter, List products) {
        panel.updateAdapter(adapter, products);
    }

    static void invokeShowProducts(SubactionsPanel panel, List products, double startLatitude, double startLongitude) {
        panel.showProducts(products, startLatitude, startLongitude);
    }
}

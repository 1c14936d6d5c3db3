/*
 * Shows a full-screen overlay window of recommended apps for a category and takes it down again.
 * show adds the inflated root layout to the WindowManager and registers on the bus. After an
 * orientation change it waits for a layout pass; otherwise it starts loadAppInfo, which runs two
 * jobs on the worker. The app icon and label are posted to the main thread for showAppInfo, which
 * slides the content in, and a category posted through requestCategory reaches bindCategory, which
 * fills the pager. animateOut slides the content away, hide removes the window, and the shown and
 * hiding flags keep each step from running twice.
 */
package com.dalbenex.app.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.dalbenex.app.R;
import com.dalbenex.app.events.RecommendedEvent;
import com.dalbenex.app.adapters.recommended.RecommendedPagerAdapter;
import com.dalbenex.app.data.categories.AppStoreCategories;
import com.dalbenex.app.inject.ForStyle;
import com.dalbenex.app.services.WidgetService;
import com.dalbenex.app.threading.InitializationTask;
import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.PackageUtils;
import com.dalbenex.app.utils.SettingsHandler;
import com.viewpagerindicator.CirclePageIndicator;

import timber.log.Timber;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance serves the whole object graph, so the same rootLayout and flags are reused for
 * every show and hide cycle.
 */
@Singleton
public class RecommendedHandler {

    /**
     * Worker-thread results are posted through this handler, because views may only be touched on
     * the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @InjectView(R.id.recommended_page_indicator)
    CirclePageIndicator circlePageIndicator;
    @InjectView(R.id.recommended_title)
    TextView recommendedTitle;
    @InjectView(R.id.app_icon)
    ImageView appIcon;
    @InjectView(R.id.app_name)
    TextView appName;
    @InjectView(R.id.continue_btn)
    View openAppButton;
    @InjectView(R.id.progress_bar)
    ProgressBar progressBar;
    @InjectView(R.id.recommended_root_layout)
    RelativeLayout recommendedLayout;
    @InjectView(R.id.recommended_grid_container)
    View recommendedGridContainer;
    @InjectView(R.id.recommended_grid)
    ViewPager viewPager;
    @InjectView(R.id.empty_grid)
    View emptyView;

    /**
     * Inflated once without a parent and added to the window again on each show.
     */
    final RecommendedRootLayout rootLayout;

    private final Context context;
    private final WindowManager windowManager;
    private final Bus bus;
    private final Worker worker;
    private final AnalyticsTracker tracker;
    private final SettingsHandler settings;

    /**
     * Starts as portrait, so a first show in landscape counts as an orientation change.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * True between show and hide; guards against adding the window or registering on the bus
     * twice.
     */
    private boolean shown = false;
    /**
     * Set when the slide-out starts, so a second back press or event starts no second animation;
     * only hide clears it.
     */
    private boolean hiding = false;
    private WidgetService widgetService;
    String category;
    private Map categoryItems;
    /**
     * Item height passed to the adapter; this class only reads it, and it is 0 until something in
     * the package assigns it.
     */
    int gridHeight;
    boolean orientationChanged = false;

    RecommendedPagerAdapter adapter;
    /**
     * Kept in a field so that the constructor, show and handleConfigurationChange all register the
     * same listener instance.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new RecommendedLayoutListener(this);

    @Inject
    public RecommendedHandler(@ForStyle Context context, Worker worker, WindowManager windowManager,
                              Bus bus, AnalyticsTracker tracker, SettingsHandler settings) {
        this.context = context;
        this.windowManager = windowManager;
        this.bus = bus;
        this.worker = worker;
        this.tracker = tracker;
        this.settings = settings;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent leaves the root's own layout params unused; the window
        // params from createLayoutParams size it instead.
        rootLayout = (RecommendedRootLayout) inflater.inflate(R.layout.recommended_layout, null);

        // This must run right after inflation. Every @InjectView field, including recommendedLayout used
        // below, is null until then.
        ButterKnife.inject(this, rootLayout);

        // Taps that land on the root itself, outside the content layout, close the overlay.
        rootLayout.setOnClickListener(this::onRootClick);
        // The root forwards back presses and configuration changes to this handler and calls it
        // without a null check, so this must precede attaching.
        rootLayout.setHandler(this);

        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        recommendedLayout.setOnClickListener(RecommendedHandler::onEmptyClick);
    }

    /**
     * Removes the window at once, without the slide-out animation.
     */
    void onRootClick(View v) {
        hide();
    }

    // swallows clicks on the content so they do not reach the root layout
    static void onEmptyClick(View v) {
    }

    /**
     * Ignored while already shown. The current orientation is compared with the one stored at the
     * last show or configuration change before being overwritten.
     */
    public void show(WidgetService widgetService, String category, Map categoryItems) {
        if (!shown) {
            orientationChanged = context.getResources().getConfiguration().orientation != orientation;
            orientation = context.getResources().getConfiguration().orientation;
            this.category = category;
            this.widgetService = widgetService;
            this.categoryItems = categoryItems;
            // Lets onEvent receive RecommendedEvent while the overlay is up; hide unregisters.
            bus.register(this);

            shown = true;

            // The spinner shows until bindCategory decides between the pager and the empty view.
            viewPager.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);

            WindowManager.LayoutParams params = createLayoutParams();
            windowManager.addView(rootLayout, params);
            // Items kept from an earlier show are marked visible again; each is cast to
            // AppStoreCategories, so the adapter's list must hold only that type.
            if (adapter != null && adapter.getItems() != null) {
                for (final Object item : adapter.getItems()) {
                    ((AppStoreCategories) item).hidden = false;
                }
            }

            // After a rotation loadAppInfo is not called here; the listener is re-registered and a
            // layout pass is requested instead.
            if (orientationChanged) {
                rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                rootLayout.requestLayout();
            } else {
                loadAppInfo(category);
            }
        }
    }

    void loadAppInfo(final String category) {
        // The two jobs run in parallel and may finish in either order, and each result updates its
        // own views.
        worker.executeParallel(() -> fetchApplicationInfo(category));
        worker.executeParallel(new InitializationTask(context, worker, settings, category, RecommendedStringCallback.create(this)));
    }

    /**
     * This runs on a worker thread and touches views only through mainHandler. The category string
     * is used as a package name here. If no such package exists, nothing is posted and recommendedLayout
     * never slides in.
     */
    final void fetchApplicationInfo(String category) {
        ApplicationInfo info;
        Drawable icon;
        String appName;
        try {
            PackageManager pm = context.getPackageManager();
            info = pm.getApplicationInfo(category, 0);
            icon = pm.getApplicationIcon(info);
            appName = String.valueOf(pm.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Error getting application info for package " + category);
            return;
        }

        // The package lookups stay on the worker; only the view update is posted.
        mainHandler.post(() -> showAppInfo(info, icon, appName));
    }

    void showAppInfo(ApplicationInfo info, Drawable icon, String appName) {
        // With a null info the icon, name and button listener keep their earlier values, but the
        // slide-in still runs.
        if (info != null) {
            appIcon.setImageDrawable(icon);
            this.appName.setText(appName);

            openAppButton.setOnClickListener(v -> openApp(info, v));
        }
        recommendedLayout.setVisibility(View.VISIBLE);
        recommendedLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        ObjectAnimator slideIn =
                ObjectAnimator.ofFloat(recommendedLayout, View.TRANSLATION_Y, recommendedLayout.getHeight(), 0);
        slideIn.setInterpolator(new LinearInterpolator());
        slideIn.addListener(new RecommendedLayerResetListener(this));
        slideIn.setDuration(250);
        slideIn.start();
    }

    final void openApp(final ApplicationInfo info, View v) {
        Intent intent = PackageUtils.createIntent(context, info);
        // With no intent nothing happens and the overlay stays up; otherwise the app starts and
        // the overlay slides out.
        if (intent != null) {
            context.startActivity(intent);
            animateOut();
        }
    }

    void requestCategory(String category) {
        // Safe to call from the worker, since binding always runs on the main thread.
        mainHandler.post(() -> bindCategory(category));
    }

    void bindCategory(String category) {
        // Ignored after hide, so a late result touches no views. A category missing from
        // categoryItems falls back to ENTERTAINMENT.
        if (shown) {
            progressBar.setVisibility(View.INVISIBLE);
            if (!categoryItems.containsKey(category)) {
                category = "ENTERTAINMENT";
            }
            // The category must be a key of APP_CATEGORY_STRINGS, because the value is unboxed to
            // an int string resource id.
            int categoryType = (int) AppStoreCategories.APP_CATEGORY_STRINGS.get(category);
            // The literal CAT in the title resource is replaced by the category's display name,
            // and the result is rendered as HTML.
            String recommendedTitleText = context.getString(R.string.recommended_title).replace("CAT", context.getString(categoryType));
            recommendedTitle.setText(Html.fromHtml(recommendedTitleText));
            List items = (List) categoryItems.get(category);
            if (items != null && items.size() > 0) {
                viewPager.setVisibility(View.VISIBLE);
                // show at most the first 24 items
                List newItems = items.subList(0, Math.min(items.size(), 24));
                // The portrait check is the same half-height flag that updateGridColumns sets
                // later.
                adapter = new RecommendedPagerAdapter(newItems, context, bus, tracker, gridHeight,
                        orientation == Configuration.ORIENTATION_PORTRAIT, worker);
                viewPager.setAdapter(adapter);
                circlePageIndicator.setViewPager(viewPager);
                updateGridColumns();
            } else {
                // A null or empty list shows the empty view and leaves the pager invisible.
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hide() {
        if (shown) {
            // Unregistering first stops bus events from reaching a handler whose window is gone;
            // resetting hiding lets the next animateOut run.
            bus.unregister(this);
            shown = false;
            windowManager.removeView(rootLayout);
            hiding = false;
        }
    }

    /**
     * Full-screen and translucent so transparent areas show what lies beneath; the system alert
     * type lets it draw over other apps and needs that window permission.
     */
    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        return params;
    }

    /**
     * Slides the content down by its own height over 250 ms; this method does not remove the
     * window, only hide does. widgetService comes from the last show, so a show must come first.
     */
    public void animateOut() {
        if (!hiding) {
            hiding = true;
            recommendedLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            ObjectAnimator slideOut =
                    ObjectAnimator.ofFloat(recommendedLayout, View.TRANSLATION_Y, 0, recommendedLayout.getHeight());
            slideOut.setInterpolator(new LinearInterpolator());
            slideOut.setDuration(250);
            slideOut.addListener(new RecommendedHideListener(this));
            slideOut.start();
            // The bubble is reset as the slide starts, not when it ends.
            widgetService.resetBubble();
        }
    }

    public void handleConfigurationChange(Configuration newConfig) {
        int newOrientation = newConfig.orientation;
        // Only a real orientation change registers the listener and requests a new layout pass.
        if (newOrientation != orientation) {
            orientation = newOrientation;
            rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            rootLayout.requestLayout();
        }
    }

    @Subscribe
    public void onEvent(RecommendedEvent event) {
        // Any RecommendedEvent posted while shown slides the overlay out.
        animateOut();
    }

    final void updateGridColumns() {
        // Remains -1 for an orientation that is neither landscape nor portrait, and then the
        // adapter is left unchanged.
        int columns = -1;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            columns = context.getResources().getInteger(R.integer.span_count_land);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            columns = context.getResources().getInteger(R.integer.span_count_port);
        }
        if (adapter != null && columns != -1) {
            adapter.setHalfHeight(orientation == Configuration.ORIENTATION_PORTRAIT);
            adapter.setItemHeight(gridHeight);
            adapter.setSpanCount(columns);
            adapter.notifyDataSetChanged();
        }
    }
}

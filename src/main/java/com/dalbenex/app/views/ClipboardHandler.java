/*
 * Runs a clipboard overlay window drawn over other apps. It shows action buttons for the text
 * currently on the clipboard and can expand into a list of share apps, save apps or search
 * providers. Preparation is split across worker tasks: usage counts under the "clp_usage" key,
 * activities resolved from the package manager and split into share and save subactions ranked by
 * those counts, and the clipboard category group, which is applied on the main thread. show adds
 * the window and hands the clip text to every subaction; showActions slides the panel in, and bus
 * events drive expansion, collapse, back presses and usage ranking. The flags and
 * translationOffset hold the visual state that the animations share.
 */
package com.dalbenex.app.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalbenex.app.R;
import com.dalbenex.app.adapters.ClipboardAdapter;
import com.dalbenex.app.adapters.actions.SubactionsAdapterFactory;
import com.dalbenex.app.adapters.clipboard.ClipboardSearchProvidersAdapter;
import com.dalbenex.app.data.CategoryGroup;
import com.dalbenex.app.data.actions.Subaction;
import com.dalbenex.app.data.actions.impl.SaveAction;
import com.dalbenex.app.data.actions.impl.SearchAction;
import com.dalbenex.app.data.actions.impl.ShareAction;
import com.dalbenex.app.data.actions.impl.ShareSubaction;
import com.dalbenex.app.events.ActionIdEvent;
import com.dalbenex.app.events.ClipboardActionDoneEvent;
import com.dalbenex.app.events.ClipboardBackPressedEvent;
import com.dalbenex.app.events.NamedActionEvent;
import com.dalbenex.app.inject.ForStyle;
import com.dalbenex.app.threading.CountsLoadTask;
import com.dalbenex.app.threading.ActionsLoadTask;
import com.dalbenex.app.threading.CounterIncrementTask;
import com.dalbenex.app.threading.ResolveActionsTask;
import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.ActionStore;
import com.dalbenex.app.utils.DensityUtils;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.LayoutListeners;
import com.dalbenex.app.utils.SettingsHandler;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ClipboardHandler {

    @InjectView(R.id.items_list)
    ReorderRecyclerView clipboardActionsView;
    @InjectView(R.id.clipboard_container)
    FrameLayout clipboardContainer;
    @InjectView(R.id.expand_items_list)
    RecyclerView expandItemsList;
    @InjectView(R.id.back_button)
    ImageButton backButton;
    @InjectView(R.id.clipboard_title)
    TextView clipboardTitle;
    @InjectView(R.id.expanded_title)
    TextView expandedTitle;
    @InjectView(R.id.tutorial_overlay)
    ViewGroup tutorialOverlay;
    /**
     * Inflated once in the constructor and reused as the overlay window's content view; it is also
     * the source for view injection.
     */
    final ClipboardRootLayout rootLayout;
    final WindowManager windowManager;
    private Refreshable listener;

    /**
     * Share and save subactions built in onActionsResolved. They are null until then, yet show and
     * the ActionIdEvent handler both read them.
     */
    private List shareActions;
    private List saveActions;
    /**
     * Set by applyActionData. showActions builds its adapter from it, so it must be set before
     * showActions runs.
     */
    private CategoryGroup actionData;
    /**
     * Vertical shift of clipboardContainer that leaves only the action row and header visible.
     * showActions computes it, and hide, the expand and collapse animations and showTutorial reuse
     * it as the resting position.
     */
    private int translationOffset;
    /**
     * attached guards show and detached guards the bus unregister in hide. Nothing in this class
     * sets either back to false.
     */
    boolean attached = false;
    boolean detached = false;
    /**
     * Bound to the main looper, so anything postActionData posts runs on the UI thread even when
     * it is called from a worker thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * expanded is set when a sub-list opens. collapsing is set by hideExpanded and makes back
     * presses ignored until something clears it.
     */
    boolean expanded = false;
    boolean collapsing = false;

    private final Context context;
    private final Worker worker;
    private final ActionStore categoryHandler;
    private final Bus bus;
    private final List searchProviders;
    private final AnalyticsTracker gaTracker;
    private final SettingsHandler settingsHandler;
    private final SubactionsAdapterFactory adapterFactory;

    @Inject
    public ClipboardHandler(@ForStyle Context context,
                            Worker worker,
                            WindowManager windowManager,
                            ActionStore categoryHandler,
                            Bus bus,
                            List searchProviders,
                            AnalyticsTracker gaTracker,
                            SettingsHandler settingsHandler,
                            SubactionsAdapterFactory adapterFactory) {
        this.context = context;
        this.worker = worker;

        this.windowManager = windowManager;
        this.categoryHandler = categoryHandler;
        this.bus = bus;
        this.searchProviders = searchProviders;
        this.gaTracker = gaTracker;
        this.settingsHandler = settingsHandler;
        this.adapterFactory = adapterFactory;

        // The layout is inflated without a parent because it becomes the root of a separate window
        // added in show.
        final LayoutInflater layoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootLayout = (ClipboardRootLayout) layoutInflater.inflate(R.layout.clipboard_widget_layout, null);
        // Must follow inflation and precede any use of the @InjectView fields, which are null
        // until this runs.
        ButterKnife.inject(this, rootLayout);
        // Tells RecyclerView that adapter changes never change its own size, so it can skip
        // relayout of itself on item updates.
        clipboardActionsView.setHasFixedSize(true);
        // The root layout posts ClipboardBackPressedEvent on the back key, so it needs the bus before the
        // window can receive keys.
        rootLayout.setBus(bus);

        rootLayout.setOnClickListener(ClipboardClickListener.create(this));
        // Starts loading usage counts as soon as the handler exists, before show is ever called.
        loadUsageCounts(4);

        // A click listener makes the container clickable, so taps on the panel are consumed there
        // and never reach the root layout's click listener.
        clipboardContainer.setOnClickListener(SharedClickListener.getInstance());

        // 8 dp converted to pixels for the current density (for example 16 px at density 2) and
        // passed to the expanded list's BottomSpacingDecoration.
        int bottomBorder = (int) DensityUtils.dpToPx(context, 8);
        BottomSpacingDecoration bottomSpacingDecoration = new BottomSpacingDecoration(bottomBorder);
        expandItemsList.addItemDecoration(bottomSpacingDecoration);
        expandItemsList.setLayoutManager(new LinearLayoutManager(context));

        // Assumes the back button background is a LayerDrawable whose first layer is a
        // GradientDrawable; any other background fails these casts with a ClassCastException.
        LayerDrawable layerDrawable = (LayerDrawable) backButton.getBackground();
        GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.getDrawable(0);
        gradientDrawable.setGradientRadius(context.getResources().getDimension(R.dimen.shadow_radius));

        // The title resource is parsed as HTML, so markup in it is rendered rather than shown as
        // text.
        clipboardTitle.setText(Html.fromHtml(context.getString(R.string.clipboard_title)));
    }

    /**
     * Any click handled by the root layout asks the listener to refresh. setListener must have
     * been called first, or this throws a NullPointerException.
     */
    final void onRootClick(View v){
        listener.refresh();
    }

    static void ignoreClick(View v) {
        // Ignore clipboard click
    }

    /**
     * Queues a CountsLoadTask that reads the counts stored under "clp_usage"; the callback is
     * created with this handler and the given type.
     */
    private void loadUsageCounts(int type) {
        worker.executeParallel(new CountsLoadTask(
                categoryHandler, "clp_usage",
                UsageCountsCallback.create(this, type)
        ));
    }

    /**
     * Resolves activities through the package manager off the main thread, with counts and type
     * stored in the callback.
     */
    void loadActions(int type, Map counts) {
        worker.executeParallel(new ResolveActionsTask(context.getPackageManager(),
                ClipboardItemsCallback.create(this, counts, type)));
    }

    /**
     * Turns each resolved activity into a ShareSubaction ranked by counts, keyed on its activity
     * class name. If counts maps an activity's name to 7, its rank is 7; an activity not in counts
     * gets rank 0. Activities whose package is in SaveAction.SUPPORTED_PACKAGES go to the save
     * list and all others go to the share list. Both lists are then sorted by ShareSubaction's
     * natural ordering, replace the fields, and the clipboard category load is queued.
     */
    final void onActionsResolved(Map counts, int type, List resolveInfoList) {
        List shareActions = new ArrayList<Subaction>();
        List saveActions = new ArrayList<Subaction>();
        for (Object resolveInfo : resolveInfoList) {
            ShareSubaction subaction = new ShareSubaction((ResolveInfo) resolveInfo);
            int rank = 0;
            if (counts.containsKey(((ResolveInfo) resolveInfo).activityInfo.name)) {
                // Values in counts must be Integer; any other type fails this cast.
                rank = (Integer) counts.get(((ResolveInfo) resolveInfo).activityInfo.name);
            }
            subaction.rank = rank;
            if (SaveAction.SUPPORTED_PACKAGES.contains(((ResolveInfo) resolveInfo).activityInfo.packageName)) {
                saveActions.add(subaction);
            } else {
                shareActions.add(subaction);
            }
        }

        Collections.sort(shareActions);
        Collections.sort(saveActions);

        // New lists replace the old ones wholesale, so subactions from an earlier resolve,
        // including any share text set on them, are dropped.
        this.shareActions = shareActions;
        this.saveActions = saveActions;

        worker.executeParallel(
                new ActionsLoadTask(context.getString(R.string.category_clipboard),
                        type,
                        categoryHandler,
                        ClipboardResultCallback.create(this)));
    }

    /**
     * Can be called from any thread; the category group reaches the main thread through handler.
     */
    void postActionData(CategoryGroup group) {
        handler.post(ClipboardDeferredAction.create(this, group));
    }

    void applyActionData(CategoryGroup actionData) {
        this.actionData = actionData;
        // The span count equals the number of items, so all actions sit in one row: 3 items give 3
        // equal columns. An empty group gives a span count of 0, which GridLayoutManager rejects
        // with an exception.
        clipboardActionsView.setLayoutManager(new GridLayoutManager(context, actionData.items.size()));
    }

    /**
     * Only the first call adds the window and registers on the bus; later calls do nothing,
     * because attached stays true.
     */
    public void show() {

        if (!attached) {
            attached = true;
            bus.register(this);
            final WindowManager.LayoutParams params = createLayoutParams();
            windowManager.addView(rootLayout, params);
            // Only the first clip item's text is used. A null clip or a null first item leaves
            // text null.
            final ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            final ClipData clip = clipboard.getPrimaryClip();
            CharSequence text = null;
            if (clip != null && clip.getItemAt(0) != null) {
                text = clip.getItemAt(0).getText();
            }

            // With null or empty text, no layout listener is registered, and the subactions keep
            // whatever share text they had before.
            if (!TextUtils.isEmpty(text)) {
                final String clipText = text.toString();

                // Requires onActionsResolved to have filled both lists first; otherwise
                // shareActions is null and this loop throws a NullPointerException.
                for (Object action : shareActions) {
                    ShareSubaction subaction = (ShareSubaction) action;
                    subaction.setShareText(clipText);
                }
                for (Object action : saveActions) {
                    ((ShareSubaction) action).setShareText(clipText);
                }

                // Waits for the next global layout, after which view heights such as those
                // showActions reads have been measured.
                LayoutListeners.addOneShotGlobalLayoutListener(rootLayout, ClipboardLayoutListener.create(this));
            }
        }

    }

    /**
     * Needs actionData from applyActionData and views that have already been laid out. The adapter
     * starts in its collapsed state.
     */
    final void showActions() {
        final ClipboardAdapter adapter =
                new ClipboardAdapter(context, bus, actionData.items, actionData.type, gaTracker, settingsHandler);
        adapter.setCollapsed(true);
        clipboardActionsView.setAdapter(adapter);

        // translationOffset pushes the container down so that only the action row plus 42 dp of
        // header stays visible. With a 1200 px container, a 300 px action row and 42 dp at density
        // 2 (84 px), containerHeight is 384 and translationOffset is 816.
        final int rootLayoutHeight = clipboardContainer.getHeight();
        final int containerHeight =
                (int) (clipboardActionsView.getHeight() + DensityUtils.dpToPx(context, 42));
        translationOffset = rootLayoutHeight - containerHeight;
        clipboardContainer.setTranslationY(translationOffset);

        // In that example the panel slides from 1200 to 816 over 200 ms. It starts shifted by the
        // container's full height, so its top edge begins at the container's bottom.
        final ObjectAnimator clipboardEnter = ObjectAnimator
                .ofFloat(clipboardContainer, View.TRANSLATION_Y,
                        containerHeight + translationOffset, translationOffset);
        clipboardEnter.setDuration(200);
        clipboardEnter.start();

        // Backdrop alpha runs from 0 to 255 alongside the slide; onFadeInUpdate applies each value
        // to the root background.
        ValueAnimator backdropEnter =
                ValueAnimator.ofInt(0, 255);
        backdropEnter.setDuration(200);
        backdropEnter.addUpdateListener(ClipboardFadeInListener.create(this));
        // The finish listener is attached only when the clipboard prompt setting is enabled.
        if(settingsHandler.isClipboardPromptEnabled()){
            backdropEnter.addListener(new ClipboardFinishListener(this));
        }
        backdropEnter.start();
    }

    void onFadeInUpdate(ValueAnimator animation) {
        // ValueAnimator.ofInt yields Integer values, which this cast unboxes. rootLayout must have
        // a background drawable, or the next line throws.
        final int value = (int) animation.getAnimatedValue();
        rootLayout.getBackground().setAlpha(value);
    }


    /**
     * The bus unregister happens once, guarded by detached, but the exit animations run on every
     * call. They reverse showActions: the backdrop goes from 255 to 0 and the panel drops from
     * translationOffset by the visible height, which is measured again here rather than cached.
     */
    public void hide() {
        if (!detached) {
            detached = true;
            bus.unregister(this);
        }

        final ValueAnimator backdropExit = ValueAnimator
                .ofInt(255, 0);
        backdropExit.setDuration(200);
        backdropExit.addUpdateListener(ClipboardFadeOutListener.create(this));

        backdropExit.start();

        final int containerHeight = (int) (clipboardActionsView.getHeight() + DensityUtils.dpToPx(context, 42));
        final ObjectAnimator clipboardExit = ObjectAnimator
                .ofFloat(clipboardContainer, View.TRANSLATION_Y,
                        translationOffset, containerHeight + translationOffset);
        clipboardExit.setDuration(200);
        // ClipboardCollapseListener receives the end of the slide-out.
        clipboardExit.addListener(new ClipboardCollapseListener(this));
        clipboardExit.start();
    }

    void onFadeOutUpdate(ValueAnimator animation) {
        final int value = (int) animation.getAnimatedValue();

        rootLayout.getBackground().setAlpha(value);
    }

    /**
     * A full-screen TYPE_SYSTEM_ALERT window sits above other apps and needs the
     * SYSTEM_ALERT_WINDOW permission. The translucent format lets the animated backdrop alpha
     * reveal what lies underneath.
     */
    private WindowManager.LayoutParams createLayoutParams() {
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        // Set translucent
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER_HORIZONTAL;

        return params;
    }

    @Subscribe
    public void onEvent(ClipboardActionDoneEvent event) {
        listener.refresh();
    }

    @Subscribe
    public void onEvent(ActionIdEvent event) {
        RecyclerView.Adapter adapter = null;
        if (event.actionId == ShareAction.ID) {
            adapter = adapterFactory.create(context.getString(R.string.action_share_name),
                    4, shareActions);
            expandedTitle.setText(R.string.action_share_name);
        } else if (event.actionId == SearchAction.ID) {
            adapter = new ClipboardSearchProvidersAdapter(context, searchProviders,
                    bus, gaTracker, settingsHandler);
            expandedTitle.setText(R.string.search);
        } else if (event.actionId == SaveAction.ID) {
            adapter = adapterFactory.create(context.getString(R.string.action_save_name),
                    4, saveActions);
            expandedTitle.setText(R.string.action_save_name);
        }

        if (adapter != null) {
            expanded = true;
            expandItemsList.setVisibility(View.VISIBLE);
            expandItemsList.setAdapter(adapter);
            expandedTitle.setVisibility(View.VISIBLE);

            // The tutorial overlay is dismissed as soon as a sub-list opens.
            tutorialOverlay.setVisibility(View.GONE);

            // Moving translationY from translationOffset to 0 reveals the whole container to hold
            // the sub-list. Over the same 200 ms, the action row and main title fade out while the
            // list, expanded title and back button fade in.
            final ObjectAnimator layoutExpand = ObjectAnimator
                    .ofFloat(clipboardContainer, "translationY",
                            translationOffset, 0);
            layoutExpand.setDuration(200);
            layoutExpand.start();

            final AlphaAnimation actionsOut = new AlphaAnimation(1.0f, 0.0f);
            actionsOut.setDuration(200);
            // An AlphaAnimation alone leaves the view showing again when it ends, so any
            // visibility change after the fade-out depends on this listener.
            actionsOut.setAnimationListener(new ClipboardActionsHideListener(this));
            clipboardActionsView.startAnimation(actionsOut);

            final AlphaAnimation expandedListIn = new AlphaAnimation(0.0f, 1.0f);
            expandedListIn.setDuration(200);
            expandItemsList.startAnimation(expandedListIn);

            final AlphaAnimation detailIn = new AlphaAnimation(0.0f, 1.0f);
            detailIn.setDuration(200);
            expandedTitle.startAnimation(detailIn);

            final AlphaAnimation titleOut = new AlphaAnimation(1.0f, 0.0f);
            titleOut.setDuration(200);
            titleOut.setAnimationListener(new ClipboardTitleHideListener(this));
            clipboardTitle.startAnimation(titleOut);

            backButton.setVisibility(View.VISIBLE);
            AlphaAnimation backIn = new AlphaAnimation(0.0f, 1.0f);
            backIn.setDuration(200);
            backButton.startAnimation(backIn);

        }
    }

    @Subscribe
    public void onEvent(ClipboardBackPressedEvent event) {
        if (!collapsing) {
            if (expanded) {
                hideExpanded();
            } else {
                listener.refresh();
            }
        }
    }

    @Subscribe
    public void onEvent(NamedActionEvent event) {
        // Each named action increments its stored count under "clp_usage" on the worker; the
        // callback is created with this handler and the event.
        worker.executeParallel(
                new CounterIncrementTask(
                        categoryHandler, event.actionName, "clp_usage",
                        UpdatedUsageCountsCallback.create(this, event)
                )
        );
    }

    /**
     * Sets the rank of each share subaction whose activity class name equals the event's action
     * name, provided counts contains that name, then re-sorts the list. If counts maps the name to
     * 5, the matching subaction's rank becomes 5 and it moves to its sorted position. Save
     * subactions are not re-ranked here.
     */
    void applyUsageCounts(NamedActionEvent event, Map counts) {
        for (Object action : shareActions) {
            ShareSubaction subaction = (ShareSubaction) action;
            if (counts.containsKey(event.actionName)) {
                if (subaction.resolveInfo.activityInfo.name.equals(event.actionName)) {
                    subaction.rank = (Integer) counts.get(event.actionName);
                }
            }
        }

        Collections.sort(shareActions);
    }

    @OnClick(R.id.back_button)
    public void onBackButtonClick(View v) {
        hideExpanded();

    }

    /**
     * Reverses the expansion: the container moves from 0 back to translationOffset, the sub-list
     * and expanded title fade out, and the action row and main title become visible and fade in.
     * collapsing is set first so back presses during the animation are ignored; this method clears
     * neither collapsing nor expanded.
     */
    public void hideExpanded() {
        collapsing = true;
        final ObjectAnimator layoutCollapse = ObjectAnimator
                .ofFloat(clipboardContainer, "translationY",
                        0, translationOffset);
        layoutCollapse.setDuration(200);
        layoutCollapse.start();

        final AlphaAnimation expandedOut = new AlphaAnimation(1.0f, 0.0f);
        expandedOut.setDuration(200);
        expandedOut.setAnimationListener(new ClipboardExpandResetListener(this));
        expandItemsList.startAnimation(expandedOut);

        final AlphaAnimation headOut = new AlphaAnimation(1.0f, 0.0f);
        headOut.setAnimationListener(new ExpandedTitleHideListener(this));
        headOut.setDuration(200);
        expandedTitle.startAnimation(headOut);

        clipboardActionsView.setVisibility(View.VISIBLE);
        final AlphaAnimation actionsIn = new AlphaAnimation(0.0f, 1.0f);
        actionsIn.setDuration(200);
        clipboardActionsView.startAnimation(actionsIn);

        clipboardTitle.setVisibility(View.VISIBLE);
        final AlphaAnimation titleIn = new AlphaAnimation(0.0f, 1.0f);
        titleIn.setDuration(200);
        clipboardTitle.startAnimation(titleIn);

        // The back button fades out only when it is visible, so a collapse without an earlier
        // expansion starts no fade on it.
        if (backButton.getVisibility() == View.VISIBLE) {

            final AlphaAnimation backOut = new AlphaAnimation(1.0f, 0.0f);
            backOut.setDuration(200);
            backOut.setAnimationListener(new ClipboardBackHideListener(this));
            backButton.startAnimation(backOut);
        }
    }

    /**
     * Moves the arrow and text by the negated offset, for example -816 px for an 816 px offset.
     * Before showActions has run, translationOffset is 0 and nothing moves.
     */
    final void showTutorial() {
        final int arrowOffset = -translationOffset;
        final View tutorialArrow = tutorialOverlay.findViewById(R.id.tutorial_arrow);
        tutorialArrow.setTranslationY(arrowOffset);
        final View overlayText = tutorialOverlay.findViewById(R.id.tutorial_text);
        overlayText.setTranslationY(arrowOffset);

        tutorialOverlay.setVisibility(View.VISIBLE);
        tutorialOverlay.setOnClickListener(ClipboardViewClickListener.create(this));
    }

    void hideTutorial(View v) {
        tutorialOverlay.setVisibility(View.GONE);
    }

    /**
     * Must be set before the window gets clicks or bus events, because several paths call
     * listener.refresh without a null check.
     */
    public void setListener(Refreshable listener) {
        this.listener = listener;
    }
}

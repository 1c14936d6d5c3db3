/*
 * Drives the main panel: a horizontal contacts row above a paged set of category lists with a tab
 * strip, plus a subactions list that temporarily replaces the pager when a contact is picked.
 * Dependencies and views are bound in onFinishInflate. The owner must call setRootLayout and
 * setupContainerView; the latter sizes the container and starts the background loads of categories
 * and contacts. onResume and onPause register and unregister with the event bus and the
 * notification controller, and onPause queues saves of every list. Work runs on the Worker, and
 * results that update views are posted through mainHandler first.
 */
package com.dalbenex.app.views.panels;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.astuetz.PagerSlidingTabStrip;
import com.dalbenex.app.R;
import com.dalbenex.app.adapters.SectionsPagerAdapter;
import com.dalbenex.app.adapters.contacts.ContactActionsAdapter;
import com.dalbenex.app.adapters.contacts.ContactOptionsAdapter;
import com.dalbenex.app.data.CategoryGroup;
import com.dalbenex.app.data.actions.Subaction;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.dalbenex.app.events.ActionsUpdatedEvent;
import com.dalbenex.app.events.BackgroundChangedEvent;
import com.dalbenex.app.events.CommonAppsChangedEvent;
import com.dalbenex.app.events.ContactActionsEvent;
import com.dalbenex.app.events.ContactEditedEvent;
import com.dalbenex.app.events.ContactSelectedEvent;
import com.dalbenex.app.events.ColorSavedEvent;
import com.dalbenex.app.events.ItemChangedEvent;
import com.dalbenex.app.events.NamedActionEvent;
import com.dalbenex.app.events.NotificationsEnabledEvent;
import com.dalbenex.app.events.SelectionResetEvent;
import com.dalbenex.app.events.ShowSettingsEvent;
import com.dalbenex.app.events.SubactionsClosedEvent;
import com.dalbenex.app.events.ThemeChangedEvent;
import com.dalbenex.app.icons.ScrollToggleLayoutManager;
import com.dalbenex.app.icons.SpacingItemDecoration;
import com.dalbenex.app.inject.ObjectGraphHolder;
import com.dalbenex.app.threading.ActionsLoadTask;
import com.dalbenex.app.threading.CategoriesTask;
import com.dalbenex.app.threading.CounterIncrementTask;
import com.dalbenex.app.threading.SaveActionsRunnable;
import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.ActionStore;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.DensityUtils;
import com.dalbenex.app.utils.DeviceUtils;
import com.dalbenex.app.utils.LayoutListeners;
import com.dalbenex.app.utils.NotificationListener;
import com.dalbenex.app.utils.NotificationsController;
import com.dalbenex.app.utils.ToastPresenter;
import com.dalbenex.app.utils.ViewUtils;
import com.dalbenex.app.utils.WidgetImages;
import com.dalbenex.app.views.BadgeImageView;
import com.dalbenex.app.views.RootLayout;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class MainPanel extends Panel implements NotificationListener {
    @Inject
    Bus bus;
    @Inject
    SectionsPagerAdapter categoryPagerAdapter;
    @Inject
    ContactActionsAdapter contactActionsAdapter;
    @Inject
    ActionStore actionStore;
    @Inject
    AnalyticsTracker gaTracker;
    @Inject
    Worker worker;
    @Inject
    NotificationsController notificationHandler;
    @Inject
    ToastPresenter toastHandler;
    @InjectView(R.id.container_contacts) FrameLayout contactsContainer;
    @InjectView(R.id.scroller_contacts) RecyclerView contactsView;
    @InjectView(R.id.category_pager) ViewPager categoryPager;
    @InjectView(R.id.category_tab_strip) PagerSlidingTabStrip pagerTabStrip;
    @InjectView(R.id.header_background) ImageView headerBackground;
    @InjectView(R.id.subactions_list) RecyclerView subactionsList;
    @InjectView(R.id.back_button) ImageButton backButton;
    @InjectView(R.id.options_title) TextView optionsTitle;
    @InjectView(R.id.tutorial_overlay_left) View tutorialOverlayLeft;
    @InjectView(R.id.tutorial_overlay_right) View tutorialOverlayRight;
    @InjectView(R.id.tutorial_text) TextView tutorialText;

    /**
     * Snapshot of usage-stats access taken in onFinishInflate and refreshed in onResume. Comparing
     * it with the current access is how onResume detects a newly granted permission.
     */
    private boolean commonAppsEnabled;
    /**
     * Set by CommonAppsChangedEvent, setFrequentApps or its setter. onResume consumes it only when
     * pages exist and access is granted.
     */
    private boolean invalidateCommonApps = false;

    /**
     * Posts to the UI thread, so worker callbacks can update adapters and views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RootLayout rootLayout;
    private BadgeImageView badgeButton;
    /**
     * Set by NotificationsEnabledEvent and consumed by the next onResume, which tracks the change
     * once and refreshes the pages.
     */
    private boolean notificationsEnabled = false;
    /**
     * True while subactions are shown for a selected contact; handlesBack uses it to decide
     * whether a back press closes them.
     */
    private boolean contactOptionsPending = false;
    private boolean invalidateNotifications = false;
    /**
     * These three are filled by layoutContainer and read by showTutorial and updateTutorialMargin.
     * They stay 0 until the container has been laid out.
     */
    private int sidePadding;
    private int itemWidth;
    private int panelHeight;

    public MainPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // The hosting context must implement ObjectGraphHolder. Injection runs before ButterKnife
        // binds views, and both must finish before the layout managers, adapters and decorations
        // below touch those fields.
        super.onFinishInflate();

        ((ObjectGraphHolder) getContext()).inject(this);
        ButterKnife.inject(this);

        subactionsList.setLayoutManager(new LinearLayoutManager(getContext()));
        subactionsList.addItemDecoration(new SpacingItemDecoration(0, (int) DensityUtils.dpToPx(getContext(), 8)));
        contactsView.setLayoutManager(new ScrollToggleLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        contactsView.addItemDecoration(new SpacingItemDecoration((int) DensityUtils.dpToPx(getContext(), 10), 0));
        pagerTabStrip.setIndicatorColor(WidgetImages.resolveTextColor(settingsHandler));
        contactsView.setAdapter(contactActionsAdapter);
        categoryPager.setAdapter(categoryPagerAdapter);

        ((GradientDrawable) ((LayerDrawable) backButton.getBackground()).getDrawable(0)).setGradientRadius(getResources().getDimension(R.dimen.shadow_radius));

        commonAppsEnabled = settingsHandler.hasUsageStatsAccess(getContext());
    }

    @Override
    public void onResume() {
        Timber.d("On attach");
        bus.register(this);
        WidgetImages.loadBackground(settingsHandler, getContext(), headerBackground);
        notificationHandler.addListener(this);

        // Refreshes the frequent-apps page only when pages exist, usage-stats access is granted
        // and a refresh was requested. Because access is already known to be true here, the inner
        // test fires exactly when the snapshot was false, meaning access was granted since the
        // last check; only then are the two tracking events sent.
        if (categoryPagerAdapter.getCount() != 0 && settingsHandler.hasUsageStatsAccess(getContext()) && invalidateCommonApps) {
            if (commonAppsEnabled != settingsHandler.hasUsageStatsAccess(getContext())) {
                Adjust.trackEvent(new AdjustEvent("ADJUST_COMMON_APPS_EVENT_TOKEN"));
                gaTracker.sendEventWithParams("MainWidget", "Common applications enabled.", null);
            }
            commonAppsEnabled = settingsHandler.hasUsageStatsAccess(getContext());
            invalidateCommonApps = false;

            // The list is rebuilt off the UI thread; refreshCategoryList posts the adapter
            // notification back through mainHandler.
            worker.executeParallel(() -> refreshCategoryList());
        }
        // The tutorial appears on every resume while navigation is enabled and either no pages
        // exist or the current page type is neither 5 nor 6.
        if (isCommonPage() && settingsHandler.isNavigationEnabled()) {
            showTutorial();
        }

        // Consumes the flag set by NotificationsEnabledEvent so the enable is tracked once, then
        // refreshes the pages.
        if (notificationsEnabled) {
            Adjust.trackEvent(new AdjustEvent("ADJUST_NOTIFICATIONS_EVENT_TOKEN"));
            gaTracker.sendEventWithParams("MainWidget", "Notifications enabled.", null);
            notificationsEnabled = false;
            categoryPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on a worker thread. It fetches the frequent apps, swaps them into every page of type 5,
     * stores the pages back and posts the notification to the UI thread, where the pager must be
     * told of adapter changes.
     */
    final void refreshCategoryList() {
        List frequentApps = actionStore.getFrequentApps();
        List<CategoryGroup> currentItems = categoryPagerAdapter.getPages();

        for (CategoryGroup categoryGroup : currentItems) {
            // 5 is the page type of the frequent apps page
            if (categoryGroup.type == 5)
                categoryGroup.items = frequentApps;
        }

        categoryPagerAdapter.setPages(currentItems);
        mainHandler.post(() -> refreshCategoryPager());
    }

    final void refreshCategoryPager() {
        categoryPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Resets the panel to the category view, so the next resume never opens on a leftover
     * subactions screen. It then queues saves of the contacts row and every page.
     */
    @Override
    public void onPause() {
        bus.unregister(this);
        // Drops the header image while paused; onResume and BackgroundChangedEvent load it again.
        headerBackground.setImageDrawable(null);
        optionsTitle.setVisibility(INVISIBLE);
        pagerTabStrip.setVisibility(VISIBLE);

        notificationHandler.removeListener(this);
        showCategoryPager();
        reloadContactsAndCategories();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Work happens only on becoming visible: a pending notification refresh is applied once,
        // then the badge is updated, which may start its pulse animation.
        if (visible) {
            if (invalidateNotifications) {
                invalidateNotifications = false;
                categoryPagerAdapter.notifyDataSetChanged();
            }
            updateNotificationBadge();
        }
    }

    @OnClick(R.id.back_button)
    public void onBackButtonClick(View view) {
        // Other subscribers are told to reset their selection before the subactions view closes.
        bus.post(new SelectionResetEvent());
        hideSubactions();
    }

    /**
     * Reverses showSubactions. Each step runs only if its view is still in the shown state, so
     * calling this when subactions are already hidden only re-enables dragging. Views fading in
     * are made visible before animating; views fading out keep their visibility here, and a
     * listener is attached to each of those animations.
     */
    private void hideSubactions() {
        if (categoryPager.getVisibility() == INVISIBLE) {
            categoryPager.setVisibility(VISIBLE);

            AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
            fadeInAnimation.setDuration(200);
            categoryPager.startAnimation(fadeInAnimation);
        }

        if (subactionsList.getVisibility() == VISIBLE) {
            AlphaAnimation fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
            fadeAnimation.setDuration(200);
            fadeAnimation.setAnimationListener(new MainPanelSubactionsHideListener(this));
            subactionsList.startAnimation(fadeAnimation);
        }

        if (backButton.getVisibility() == VISIBLE) {
            // Slides the back button down by its own height, the reverse of the slide-in in
            // showSubactions.
            TranslateAnimation translation = new TranslateAnimation(0, 0, 0, backButton.getHeight());
            translation.setDuration(200);
            translation.setAnimationListener(new MainPanelBackHideListener(this));
            backButton.startAnimation(translation);
        }
        if (pagerTabStrip.getVisibility() == INVISIBLE) {
            pagerTabStrip.setVisibility(VISIBLE);
            AlphaAnimation tabStripFadeIn = new AlphaAnimation(0.0f, 1.0f);
            tabStripFadeIn.setDuration(200);
            pagerTabStrip.startAnimation(tabStripFadeIn);
        }
        if (optionsTitle.getVisibility() == VISIBLE) {
            AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
            fadeOutAnimation.setAnimationListener(new MainPanelOptionsTitleHideListener(this));
            fadeOutAnimation.setDuration(200);
            optionsTitle.startAnimation(fadeOutAnimation);
        }

        // Requires setRootLayout to have been called. Restores the drag that showSubactions
        // disabled.
        rootLayout.setAllowDragOnViewPager(true);
    }

    /**
     * Starts two independent loads: all category pages, and the contacts row, which is type 0
     * under the contacts label. They may finish in either order. Each callback posts its result to
     * the UI thread, and the item height and margin travel along to size the pages.
     */
    private void loadCategoryContacts(int itemHeight, int bottomMargin) {
        worker.executeParallel(new CategoriesTask(getContext(), actionStore,
                categories -> postCategoryContacts(itemHeight, bottomMargin, (List) categories)));
        worker.executeParallel(new ActionsLoadTask(getContext().getString(R.string.category_contacts), 0,
                actionStore, category -> postCategoryItem((CategoryGroup) category)));
    }

    void postCategoryContacts(int itemHeight, int bottomMargin, final List categories) {
        mainHandler.post(() -> applyCategories(categories, itemHeight, bottomMargin));
    }

    /**
     * setViewPager must follow updatePages so the tab strip builds tabs for the new pages.
     * layoutTabStrip must follow setViewPager because it restyles those tab views.
     */
    void applyCategories(List<CategoryGroup> list, int itemHeight, int bottomMargin) {
        categoryPagerAdapter.updatePages(list, itemHeight, bottomMargin);
        pagerTabStrip.setViewPager(categoryPager);
        layoutTabStrip();
    }

    void postCategoryItem(final CategoryGroup category) {
        mainHandler.post(() -> updateContactActions(category));
    }

    void updateContactActions(CategoryGroup category) {
        contactActionsAdapter.setActions(category.items);
    }

    @OnClick(R.id.settings_button)
    public void onSettingsButtonClick() {
        bus.post(new ShowSettingsEvent());
    }

    /**
     * With subactions open, the press closes them and false is returned; otherwise nothing is done
     * here and true is returned.
     */
    @Override
    public boolean handlesBack() {
        boolean handled = false;
        if (contactOptionsPending) {
            hideSubactions();
            contactOptionsPending = false;
        } else {
            handled = true;
        }
        return handled;
    }

    @Subscribe
    public void onEvent(ContactActionsEvent event) {
        contactActionsAdapter.updateActions(event.actions);
    }

    @Subscribe
    public void onEvent(ActionsUpdatedEvent event) {
        // The save is queued on the worker, so the store is not written on the UI thread.
        worker.executeParallel(new SaveActionsRunnable(actionStore, event.actions, event.category));
    }

    @Subscribe
    public void onEvent(ContactSelectedEvent event) {
        // Each selection gets a fresh options adapter for the chosen contact, titled with its
        // label.
        ContactOptionsAdapter adapter = new ContactOptionsAdapter(getContext(), bus, event.action, gaTracker);
        showSubactions(adapter, event.action.getLabel());
        contactOptionsPending = true;
    }

    @Subscribe
    public void onEvent(SubactionsClosedEvent event) {
        hideSubactions();
        contactOptionsPending = false;
    }

    @Subscribe
    public void onEvent(ContactEditedEvent event) {
        // The edited contact is inserted or replaced in the row first, so the save below writes
        // the updated list.
        contactActionsAdapter.upsertAction(event.action);

        // Tracking labels are the contacts category name plus one key per subaction. For example,
        // two subactions give the keys category, subaction 0 and subaction 1.
        Map<String, String> labelMap = new HashMap<>();
        labelMap.put("category", getContext().getString(CategoryGroup.getCategoryStringRes(0)));

        if (event.action.subactions != null) {
            int index = 0;
            for (Subaction subaction : (List<Subaction>) event.action.subactions) {
                labelMap.put("subaction " + index, subaction.getLabel());
                index++;
            }
        }
        gaTracker.sendEventWithParams("MainWidget", "Contact updated through drag edit", labelMap);
        // Saves the whole contacts row under type 0, the same type loadCategoryContacts reads.
        worker.executeParallel(new SaveActionsRunnable(actionStore, contactActionsAdapter.getItems(), 0));
    }

    @Subscribe
    public void onEvent(ItemChangedEvent event) {
        // Positions refer to the contacts row's adapter, not to the category pages.
        contactsView.getAdapter().notifyItemChanged(event.position);
    }

    @Subscribe
    public void onEvent(BackgroundChangedEvent event) {
        WidgetImages.loadBackground(settingsHandler, getContext(), headerBackground);
    }

    @Subscribe
    public void onEvent(NamedActionEvent event) {
        // Increments the named action's counter off the UI thread.
        worker.executeParallel(new CounterIncrementTask(actionStore, event.actionName, "shr_loc"));
    }

    @Subscribe
    public void onEvent(CommonAppsChangedEvent event) {
        // The refresh flag is set on every version. Below Lollipop the setting is enabled and the
        // pages are refreshed at once. Otherwise an ActionCompletedEvent is posted, and the
        // refresh waits for an onResume that finds access granted.
        invalidateCommonApps = true;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            settingsHandler.setUsageStatsEnabled(true);
            categoryPagerAdapter.notifyDataSetChanged();
        } else {
            bus.post(new ActionCompletedEvent());
        }
    }

    @Subscribe
    public void onEvent(ColorSavedEvent event) {
        // A colour background is applied to the header only when no background image exists; the
        // card colour and pages are updated either way.
        if (WidgetImages.lacksBackground(getContext())) {
            WidgetImages.applyColorBackground(settingsHandler, getContext(), headerBackground);
        }

        setCardBackgroundColor(WidgetImages.resolveBackgroundColor(getContext(), settingsHandler));
        categoryPager.getAdapter().notifyDataSetChanged();
    }

    @Subscribe
    public void onEvent(ThemeChangedEvent event) {
        if (WidgetImages.lacksBackground(getContext())) {
            WidgetImages.applyColorBackground(settingsHandler, getContext(), headerBackground);
        }
        setCardBackgroundColor(WidgetImages.resolveBackgroundColor(getContext(), settingsHandler));
        // Unlike a colour change, a theme change also recolours the tab indicator.
        pagerTabStrip.setIndicatorColor(WidgetImages.resolveTextColor(settingsHandler));
        categoryPager.getAdapter().notifyDataSetChanged();
    }

    @Subscribe
    public void onEvent(NotificationsEnabledEvent event) {
        notificationsEnabled = true;
    }

    /**
     * Swaps the pager for the subactions list. The pager is made invisible at once while its
     * fade-out still plays; the tab strip keeps its visibility, and a listener is attached to its
     * fade-out. The list fades in 100 ms after the title. Dragging on the root view pager stays
     * off until hideSubactions turns it back on.
     */
    private void showSubactions(RecyclerView.Adapter adapter, String title) {
        optionsTitle.setVisibility(VISIBLE);
        optionsTitle.setText(title);
        backButton.setVisibility(VISIBLE);
        subactionsList.setVisibility(VISIBLE);
        categoryPager.setVisibility(INVISIBLE);
        subactionsList.setAdapter(adapter);
        rootLayout.setAllowDragOnViewPager(false);

        AlphaAnimation titleFadeIn = new AlphaAnimation(0.0f, 1.0f);
        titleFadeIn.setDuration(200);
        optionsTitle.startAnimation(titleFadeIn);

        AlphaAnimation optionsAnimation = new AlphaAnimation(0.0f, 1.0f);
        optionsAnimation.setStartOffset(100);
        optionsAnimation.setDuration(200);
        subactionsList.startAnimation(optionsAnimation);

        AlphaAnimation fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setDuration(200);
        fadeAnimation.setAnimationListener(new MainPanelPagerTabHideListener(this));
        pagerTabStrip.startAnimation(fadeAnimation);

        AlphaAnimation fadeOutAnim = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnim.setDuration(200);
        fadeOutAnim.setAnimationListener(new MainPanelCategoryHideListener(this));
        categoryPager.startAnimation(fadeOutAnim);

        // In the light theme the list gets the fixed background colour resource; otherwise it
        // takes the resolved card colour.
        if (settingsHandler.isLightTheme()) {
            subactionsList.setBackgroundColor(getResources().getColor(R.color.background));
        } else {
            subactionsList.setBackgroundColor(WidgetImages.resolveBackgroundColor(getContext(), settingsHandler));
        }

        // Slides the back button up into place from one button height below.
        TranslateAnimation translation = new TranslateAnimation(0, 0, backButton.getHeight(), 0);
        translation.setDuration(200);
        backButton.startAnimation(translation);
    }

    /**
     * Queues one save for the contacts row under type 0, and one per page with items under that
     * page's type. Pages with null items are skipped, and no page saves are queued when the
     * adapter is empty.
     */
    private void reloadContactsAndCategories() {
        if (contactActionsAdapter.getItems() != null) {
            worker.executeParallel(new SaveActionsRunnable(actionStore, contactActionsAdapter.getItems(), 0));
        }

        if (categoryPagerAdapter.getCount() != 0) {
            for (CategoryGroup group : (List<CategoryGroup>) categoryPagerAdapter.getPages()) {
                if (group.items != null) {
                    worker.executeParallel(new SaveActionsRunnable(actionStore, group.items, group.type));
                }
            }
        }
    }

    /**
     * Resets the views immediately with no animation and drops the last contact's options adapter.
     */
    private void showCategoryPager() {
        backButton.setVisibility(INVISIBLE);
        subactionsList.setVisibility(INVISIBLE);
        categoryPager.setVisibility(VISIBLE);
        subactionsList.setAdapter(null);
    }

    /**
     * Sizes the tabs the strip built and, from Jelly Bean MR2 on, swaps the last tab for a 40dp
     * notifications button. Example: a 1000 px pager, an 80 px button and 5 pages give (1000 - 80)
     * / 4 = 230 px per tab, with tab 4 replaced. Below that version, each of the 5 tabs gets 1000
     * / 5 = 200 px.
     */
    private void layoutTabStrip() {
        int buttonWidth = (int) DensityUtils.dpToPx(getContext(), 40);
        int tabWidth;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            tabWidth = (categoryPager.getWidth() - buttonWidth) / (categoryPagerAdapter.getCount() - 1);
        } else {
            tabWidth = categoryPager.getWidth() / categoryPagerAdapter.getCount();
        }
        // Relies on the tab strip holding its tabs in a LinearLayout as its first child.
        LinearLayout tabStripView = (LinearLayout) pagerTabStrip.getChildAt(0);

        for (int i = 0; i < tabStripView.getChildCount(); i++) {

            TextView tabView = (TextView) tabStripView.getChildAt(i);
            tabView.setTypeface(null, Typeface.NORMAL);
            // Only the first tab starts white; the rest use the translucent colour.
            tabView.setTextColor(getResources().getColor(i == 0 ? android.R.color.white : R.color.translucent_white));
            ViewGroup.LayoutParams layoutParams = tabView.getLayoutParams();
            layoutParams.width = tabWidth;

            // the last tab is replaced by the notifications button
            if (i == categoryPagerAdapter.getCount() - 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // Removing and adding at the same index keeps the child count unchanged, so the
                // loop bound stays valid.
                tabStripView.removeViewAt(i);

                badgeButton = new BadgeImageView(getContext());
                badgeButton.setImageResource(R.drawable.notifications);
                badgeButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                badgeButton.setBackgroundResource(R.drawable.selectable_item_background);
                int buttonSidePad = (int) DensityUtils.dpToPx(getContext(), 10);
                int buttonRightPad = (int) DensityUtils.dpToPx(getContext(), 12);
                badgeButton.setPadding(buttonSidePad, buttonSidePad, buttonRightPad, buttonSidePad);
                final int index = i;
                // Clicking the button selects the page whose tab it replaced.
                badgeButton.setOnClickListener(view -> selectCategory(index, view));
                // The badge shows only when some notification is unread and alerts are enabled.
                badgeButton.setEnableBadge(!notificationHandler.allRead() && settingsHandler.isNotificationAlert());
                ViewUtils.setImageAlpha(badgeButton, 85);
                tabStripView.addView(badgeButton, i, new LinearLayout.LayoutParams(buttonWidth, ViewGroup.LayoutParams.MATCH_PARENT));

            } else {
                // Setting the params back requests a new layout with the width assigned above.
                tabView.setLayoutParams(layoutParams);
            }
        }
    }

    void selectCategory(int index, View view) {
        categoryPager.setCurrentItem(index);
    }

    public void setRootLayout(RootLayout layout) {
        rootLayout = layout;
    }

    /**
     * Sizing waits for the container's first layout, when its width is known; the listener runs
     * once.
     */
    public void setupContainerView(ViewGroup container) {
        LayoutListeners.addOneShotGlobalLayoutListener(container, () -> layoutContainer(container));
    }

    /**
     * Fits the container to the contacts row plus two rows of four items, then starts the data
     * loads with the computed sizes. Example: width 1080, side padding 24, text height 40 and icon
     * size 200 give itemWidth (1080 - 48) / 4 = 258, itemHeight 298 and boxMargin 58. With a 300
     * px contacts row, the height is 300 + 596 + 24 - 29 = 891.
     */
    void layoutContainer(ViewGroup container) {
        sidePadding = (int) getContext().getResources().getDimension(R.dimen.action_item_side_padding);
        int textHeight = (int) getContext().getResources().getDimension(R.dimen.action_text_height);
        itemWidth = (container.getWidth() - sidePadding * 2) / 4;
        int itemHeight = itemWidth + textHeight;
        int iconSize = (int) getContext().getResources().getDimension(R.dimen.action_item_icon_size);
        int boxMargin = itemWidth - iconSize;
        ViewGroup.LayoutParams containerParams = container.getLayoutParams();
        panelHeight = contactsContainer.getHeight() + itemHeight * 2 + sidePadding - boxMargin / 2;
        containerParams.height = panelHeight;
        container.setLayoutParams(containerParams);
        // The toast offset needs the container's bottom after the new height takes effect, hence a
        // second one-shot listener.
        LayoutListeners.addOneShotGlobalLayoutListener(container, () -> updateToastTopMargin(container));
        loadCategoryContacts(itemHeight, boxMargin);
    }

    void updateToastTopMargin(ViewGroup container) {
        // Places toasts at the container's bottom, measured from below the status bar.
        toastHandler.setTopMargin(container.getBottom() - DeviceUtils.getStatusBarHeight(getContext()));
    }

    /**
     * Returns true when the list was applied, and false with nothing changed otherwise. It is
     * applied either by swapping it into the page view the adapter returns for 5, when that view
     * is a RecyclerView, or, when the adapter is in its empty state, by flagging a refresh for
     * onResume.
     */
    public boolean setFrequentApps(List list) {
        Timber.d("Set frequent apps.");
        boolean applied = false;
        View pageView = categoryPagerAdapter.getPageView(5);
        if (pageView != null && pageView instanceof RecyclerView) {
            Timber.d("Swap frequent adapter.");
            categoryPagerAdapter.updateFrequent((RecyclerView) pageView, list);
            applied = true;
        } else if (categoryPagerAdapter.isEmptyState()) {
            Timber.d("Invalidate common");
            invalidateCommonApps = true;
            applied = true;
        }
        return applied;
    }

    /**
     * True when there are no pages yet, or when the current page's type is neither 5 nor 6.
     */
    private boolean isCommonPage() {
        boolean commonPage = true;
        if (categoryPagerAdapter.getCount() != 0) {
            int pageType = categoryPagerAdapter.getPageType(categoryPager.getCurrentItem());
            commonPage = pageType != 5 && pageType != 6;
        }
        return commonPage;
    }

    /**
     * Highlights the first and third item columns of the first row with two radial overlays, using
     * sizes from layoutContainer. Gradient centres are fractions of each overlay. The left overlay
     * spans leftOverlayWidth from the left edge and the right one covers the rest of the panel, so
     * x is shifted by leftOverlayWidth before dividing; y is a fraction of panelHeight.
     */
    public void showTutorial() {
        RelativeLayout.LayoutParams overlayParams = (RelativeLayout.LayoutParams) tutorialText.getLayoutParams();
        overlayParams.leftMargin = sidePadding;
        // The text spans three item widths, starting at the side padding.
        overlayParams.width = itemWidth * 3;
        // The vertical position needs the text's measured height, so it is set after the next
        // layout.
        LayoutListeners.addOneShotGlobalLayoutListener(tutorialText, () -> updateTutorialMargin(overlayParams));

        int leftOverlayWidth = (int) DensityUtils.dpToPx(getContext(), 150);
        final float leftCenterX = sidePadding + itemWidth / 2;
        float leftCenterY = categoryPager.getTop() + sidePadding + itemWidth / 2;
        GradientDrawable leftBackground = createOverlayGradient(leftCenterX / leftOverlayWidth, leftCenterY / panelHeight);
        ViewUtils.setBackground(tutorialOverlayLeft, leftBackground);
        final float rightCenterX = leftCenterX + itemWidth * 2;
        GradientDrawable rightBackground = createOverlayGradient((rightCenterX - leftOverlayWidth) / (getWidth() - leftOverlayWidth), leftCenterY / panelHeight);
        ViewUtils.setBackground(tutorialOverlayRight, rightBackground);

        tutorialOverlayLeft.setVisibility(VISIBLE);
        tutorialOverlayRight.setVisibility(VISIBLE);
        tutorialText.setVisibility(VISIBLE);

        tutorialOverlayLeft.setOnClickListener(view -> onTutorialLeftClick(view));
        tutorialOverlayRight.setOnClickListener(view -> onTutorialRightClick(view));
    }

    void updateTutorialMargin(RelativeLayout.LayoutParams overlayParams) {
        // Centres the text vertically on the middle of the first item row.
        overlayParams.topMargin = categoryPager.getTop() + sidePadding + itemWidth / 2 - tutorialText.getHeight() / 2;
        tutorialText.requestLayout();
    }

    void onTutorialRightClick(View view) {
        hideTutorial();
    }

    void onTutorialLeftClick(View view) {
        hideTutorial();
    }

    /**
     * Builds a radial gradient with a 48dp radius. centerX and centerY are fractions of the
     * drawable's size, between 0 and 1 for points inside it.
     */
    private GradientDrawable createOverlayGradient(float centerX, float centerY) {
        GradientDrawable overlayGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{
                0x00000000,
                0x22000000,
                0x66000000,
        });
        overlayGradient.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        overlayGradient.setGradientRadius(DensityUtils.dpToPx(getContext(), 48));
        overlayGradient.setGradientCenter(centerX, centerY);
        return overlayGradient;
    }

    public void hideTutorial() {
        tutorialOverlayLeft.setVisibility(View.GONE);
        tutorialOverlayRight.setVisibility(View.GONE);
        tutorialText.setVisibility(View.GONE);
    }

    public void setInvalidateCommonApps(boolean invalidate) {
        invalidateCommonApps = invalidate;
    }

    public void setInvalidateNotifications(boolean invalidateNotifications) {
        this.invalidateNotifications = invalidateNotifications;
    }

    /**
     * Does nothing before layoutTabStrip has created the badge button. When the badge is on, its
     * factor pulses 0.8, 1.5, 0.8, 1.5 and settles at 1.0 over one second; when it is off, the
     * button is only redrawn.
     */
    private void updateNotificationBadge() {
        if (badgeButton != null) {
            badgeButton.setEnableBadge(!notificationHandler.allRead() && settingsHandler.isNotificationAlert());
            if (badgeButton.isBadgeEnabled()) {
                ValueAnimator animator = ValueAnimator.ofFloat(0.8f, 1.5f, 0.8f, 1.5f, 1.0f);
                animator.setDuration(1000);
                animator.addUpdateListener(animation -> onBadgeAnimation(animation));
                animator.start();
            } else {
                badgeButton.invalidate();
            }
        }
    }

    void onBadgeAnimation(ValueAnimator animation) {
        badgeButton.setFactor((Float) animation.getAnimatedValue());
        badgeButton.invalidate();
    }

    /**
     * Called by the notification controller while this panel is registered, between onResume and
     * onPause. The badge is rechecked before the page is notified.
     */
    @Override
    public void onItemChanged(int index) {
        updateNotificationBadge();
        categoryPagerAdapter.notifyNotificationChanged(index);
    }

    @Override
    public void onItemRemoved(int index) {
        updateNotificationBadge();
        categoryPagerAdapter.notifyNotificationRemoved(index);
    }
}

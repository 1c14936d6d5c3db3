/*
 * Runs a full-screen overlay window that holds a stack of panels shown over other apps. The
 * constructor inflates the root layout, puts the main panel at the bottom of panelStack and adds
 * the root to the WindowManager hidden. show and hide then toggle visibility with a scale-and-fade
 * animation anchored at the touch point, guarded by the shown and transitioning flags. While the
 * widget is shown the instance is registered on the Otto bus, and each @Subscribe handler pushes a
 * panel, pops one, hides the widget or drives the seek bar and its preview bubble. Share-target
 * lookups run on the Worker, and their results are posted back to the UI thread as a panel.
 */
package com.dalbenex.app.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.data.actions.Subaction;
import com.dalbenex.app.data.actions.contact.ContactAction;
import com.dalbenex.app.data.actions.lists.SubactionListAction;
import com.dalbenex.app.data.actions.impl.CopyToClipboardSubaction;
import com.dalbenex.app.data.actions.impl.ShareSubaction;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.dalbenex.app.events.ActionSelectedEvent;
import com.dalbenex.app.events.BackPressedEvent;
import com.dalbenex.app.events.WidgetBackPressedEvent;
import com.dalbenex.app.events.ColorPickerEvent;
import com.dalbenex.app.events.EditContactsEvent;
import com.dalbenex.app.events.EditItemEvent;
import com.dalbenex.app.events.HideSeekBarEvent;
import com.dalbenex.app.events.LocationEvent;
import com.dalbenex.app.events.ScannerEvent;
import com.dalbenex.app.events.SearchEvent;
import com.dalbenex.app.events.SeekBarProgressEvent;
import com.dalbenex.app.events.ShowEditActionsEvent;
import com.dalbenex.app.events.ShowSeekBarEvent;
import com.dalbenex.app.events.ShowSettingsEvent;
import com.dalbenex.app.events.ShowSubactionsEvent;
import com.dalbenex.app.services.WidgetService;
import com.dalbenex.app.threading.CountsLoadTask;
import com.dalbenex.app.threading.ResolveActionsTask;
import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.BubbleUtils;
import com.dalbenex.app.utils.ActionStore;
import com.dalbenex.app.utils.DensityUtils;
import com.dalbenex.app.utils.DeviceUtils;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.LayoutListeners;
import com.dalbenex.app.utils.NotificationsController;
import com.dalbenex.app.utils.NotificationListener;
import com.dalbenex.app.utils.SettingsHandler;
import com.dalbenex.app.views.panels.ColorPickerPanel;
import com.dalbenex.app.views.panels.EditActionsPanel;
import com.dalbenex.app.views.panels.EditContactSubactionsPanel;
import com.dalbenex.app.views.panels.EditContactsPanel;
import com.dalbenex.app.views.panels.EditSubactionsPanel;
import com.dalbenex.app.views.panels.MainPanel;
import com.dalbenex.app.views.panels.Panel;
import com.dalbenex.app.views.panels.ScannerPanel;
import com.dalbenex.app.views.panels.SearchPanel;
import com.dalbenex.app.views.panels.SettingsPanel;
import com.dalbenex.app.views.panels.SubactionsPanel;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manages the creation, view and lifecycle of the main widget.
 */
@Singleton
public class WidgetHandler implements Target, NotificationListener
{
private final Context context;
private final AnalyticsTracker gaTracker;
private final Bus bus;
/**
 * ButterKnife.inject in the constructor fills the views below; they are null before that call.
 */
@InjectView(R.id.container)
BoundedFrameLayout containerView;
@InjectView(R.id.remove_and_configure)
View removeConfigureView;
@InjectView(R.id.background_gradient)
View backgroundGradientView;

@InjectView(R.id.seek_bar_container)
View seekBarContainer;
@InjectView(R.id.seek_bar)
SeekBar seekBar;
/**
 * createBubble rebuilds the preview bubble views on every ShowSeekBarEvent. They stay null until
 * the first such event, which is why the progress handler checks overlayView.
 */
private ImageView bubbleIcon;
private View overlayView;
private FrameLayout bubbleContainer;

/**
 * These are the pixel bounds (48dp and 64dp) passed to BubbleUtils.fromPercent when seek bar
 * progress resizes the bubble.
 */
private final float minBubbleSize;
private final float maxBubbleSize;

/**
 * The bottom entry is the MainPanel pushed by the constructor, and the top entry is the visible
 * panel. popPanel pops only while rootLayout is not in main view, and it sets main view as soon as
 * one entry remains.
 */
final Stack<Panel> panelStack;
private final LayoutInflater layoutInflater;
private final SettingsHandler settingsHandler;
private final ActionStore categoryHandler;

private final RootLayout rootLayout;
/**
 * Used to get back onto the UI thread, as buildShareActions does before it shows its panel.
 */
private final Handler mainHandler = new Handler(Looper.getMainLooper());
private final Worker worker;
/**
 * Holds the animator of the latest push, so popPanel can cancel it if a pop arrives mid-animation.
 */
Animator currentAnimator;
/**
 * shown is true only between onShown and dismiss. transitioning is true while either animation
 * runs, and while it is set both show and hide do nothing.
 */
private boolean shown;
private boolean transitioning;
/**
 * Records when the last animation started. It is set at construction, so a show within 250 ms of
 * creating the handler skips its animation.
 */
private long lastAnimationTime = System.currentTimeMillis();
private long showStartTime;
/**
 * The touch point passed to show, in pixels. It anchors the scale pivot and decides which side and
 * height layoutContainer uses.
 */
private float touchX;
private float touchY;

private WidgetService widgetService;
/**
 * The last orientation seen by updateOrientation. It starts at 0, so the first call with a nonzero
 * orientation always re-lays out.
 */
private int orientation;

@Inject
public WidgetHandler(Context context,
                AnalyticsTracker gaTracker,
                NotificationsController notificationHandler,
                WindowManager windowManager,
                Bus bus,
                SettingsHandler settingsHandler,
                ActionStore categoryHandler,
                Worker worker)
{
	super();

	this.context = context;
	this.bus = bus;
	this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	this.gaTracker = gaTracker;
	this.settingsHandler = settingsHandler;
	this.worker = worker;
	this.categoryHandler = categoryHandler;
	this.panelStack = new Stack<>();
	this.rootLayout = (RootLayout) layoutInflater.inflate(R.layout.widget_layout, null);
	this.rootLayout.setBus(bus);

	// This must run before anything touches containerView or the other @InjectView fields, which
	// are null until then.
	ButterKnife.inject(this, rootLayout);
	// Swallow clicks on the container.
	containerView.setOnClickListener(WidgetHandler::noop);
	// Inflating with containerView as the parent attaches the main panel to it. findById then
	// fetches the panel by id so it can be wired up and made the bottom of the stack.
	layoutInflater.inflate(R.layout.panel_main, containerView);
	final MainPanel mainPanel = ButterKnife.findById(containerView, R.id.main_view);
	mainPanel.setRootLayout(rootLayout);
	mainPanel.setupContainerView(containerView);
	panelStack.add(mainPanel);
	// Runs after the main panel is inflated, so the panel's views are already in the tree being
	// searched.
	ButterKnife.inject(rootLayout, rootLayout);

	rootLayout.attachScrollListeners();

	// Registers for notification item changes, which arrive in onItemChanged and onItemRemoved
	// below.
	notificationHandler.addListener(this);

	minBubbleSize = DensityUtils.dpToPx(context, 48);
	maxBubbleSize = DensityUtils.dpToPx(context, 64);

	// The window is added once, here. Nothing in this class removes it; show and dismiss only
	// change the root's visibility.
	this.rootLayout.setVisibility(View.GONE);
	windowManager.addView(this.rootLayout, createLayoutParams());
}

/**
 * Does nothing; it exists only as a method reference for the container's click listener.
 */
static void noop(View ignored)
{

}

/**
 * Acts only when the widget is neither shown nor mid-transition. onShown runs when the opening
 * animation ends, or at once if the last animation began less than 250 ms ago.
 */
public void show(WidgetService widgetService, int touchX, int touchY)
{
	if (!shown && !transitioning)
	{
		transitioning = true;
		// Panel events are handled from the start of the opening animation. hide unregisters at
		// its own start.
		bus.register(this);
		showStartTime = System.currentTimeMillis();
		this.touchX = touchX;
		this.touchY = touchY;
		this.widgetService = widgetService;
		rootLayout.setVisibility(View.VISIBLE);
		// dismiss paused every panel in the stack, so every panel is resumed here, not just the
		// top one.
		for (Panel panel : panelStack)
		{
			panel.onResume();
		}

		animateTransition(false, () -> onShown(widgetService));
	}
	else
	{
		Timber.d("Widget is already shown.");
	}
}

/**
 * Clears transitioning so that hide can run. The service's frequent apps go to the main panel only
 * when it is on top. The service's copy is cleared only if setFrequentApps returns true, so a
 * refused list is offered again on the next show.
 */
void onShown(WidgetService widgetService)
{
	shown = true;
	transitioning = false;
	Timber.d("Widget shown.");

	if (panelStack.peek() instanceof MainPanel)
	{
		final MainPanel mainPanel = (MainPanel) panelStack.peek();
		if (widgetService.frequentApps != null)
		{
			Timber.d("Set frequent apps.");
			if (mainPanel.setFrequentApps(widgetService.frequentApps))
			{
				widgetService.frequentApps = null;
			}
		}
	}
}

/**
 * Acts only on a fully shown widget. The open time sent to the tracker runs from the start of
 * show, not from onShown.
 */
public void hide()
{
	if (shown && !transitioning)
	{
		transitioning = true;
		bus.unregister(this);
		// Math.abs keeps the value non-negative even if the wall clock was set back. For example,
		// a show at 10000 and a hide at 13500 sends 3500.
		final long timeInMillis = Math.abs(showStartTime - System.currentTimeMillis());
		gaTracker.sendTiming("MainWidget", "MainWidget.OpenTimeInMillis", timeInMillis);
		// dismiss runs when the hide animation ends, while resetBubble below is called right away.
		animateTransition(() -> dismiss());
		widgetService.resetBubble();
	}
	else
	{
		Timber.d("Widget is not shown.");
	}
}

/**
 * Ends a hide: it resets both flags, hides the root as INVISIBLE rather than GONE so it keeps its
 * laid-out size, and pauses every panel.
 */
final void dismiss()
{
	shown = false;
	transitioning = false;
	rootLayout.setVisibility(View.INVISIBLE);
	for (Panel panel : panelStack)
	{
		panel.onPause();
	}
	widgetService.pauseTracking();
}

public boolean isShown()
{
	return shown;
}

private void animateTransition(final Runnable r)
{
	animateTransition(true, r);
}

/**
 * Here shown means "currently shown", so true plays the hide animation and false plays the show
 * animation. Calls less than 250 ms after the last started animation skip the animation and do at
 * once what its end does.
 */
private void animateTransition(final boolean shown, final Runnable r)
{
	// For example, a call 180 ms after the last animation started takes the else branch and runs
	// the end listener at once.
	if (Math.abs(lastAnimationTime - System.currentTimeMillis()) >= 250L)
	{
		lastAnimationTime = System.currentTimeMillis();

		// Shows a 20% black scrim (alpha 51 of 255) behind the panels while showing, and turns
		// transparent once hiding starts.
		rootLayout.setBackgroundColor(shown ? Color.TRANSPARENT : Color.argb(51, 0, 0, 0));
		containerView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

		AnimationSet animationSet = new AnimationSet(true);
		// Only the show animation overshoots slightly past full size before it settles.
		if (!shown) animationSet.setInterpolator(new OvershootInterpolator(1.0f));
		// The scale pivot is the touch point minus this offset. For example, a root 1080 px wide,
		// a container 800 px wide and 52dp = 156 px give (280 / 2) - 156 = -16, so a touch at x
		// 500 pivots at 516.
		int viewHorizontalOffset = (int) ((rootLayout.getWidth() - containerView.getWidth()) / 2 - DensityUtils.dpToPx(context, 52));
		int viewVerticalOffset = (int) ((rootLayout.getHeight() - containerView.getHeight()) / 2 - DensityUtils.dpToPx(context, 52));

		// On tablets the pivot is the raw touch point, with no offset.
		if (DeviceUtils.isTablet(context))
		{
			viewHorizontalOffset = viewVerticalOffset = 0;
		}

		Animation scaleAnimation;
		if (!shown)
		{
			if (DeviceUtils.isTablet(context))
			{
				// Positions the container by the touch point, using the current sizes, before the
				// animation starts.
				layoutContainer();
				// Lay the container out again once its size is known, on the next layout pass only.
				LayoutListeners.addOneShotGlobalLayoutListener(containerView, () -> layoutContainer());
			}
			// Scales from 20% to full size about the pivot; the hide branch below does the
			// reverse.
			scaleAnimation = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f, touchX - viewHorizontalOffset, touchY - viewVerticalOffset);
		}
		else
		{
			scaleAnimation = new ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f, touchX - viewHorizontalOffset, touchY - viewVerticalOffset);
		}

		Animation alphaAnimation;
		if (shown)
		{
			alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		}
		else
		{
			alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		}

		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(alphaAnimation);
		// This listener handles the end of the animation. The no-animation branch below calls the
		// same listener directly.
		animationSet.setAnimationListener(new PanelShowAnimationListener(this, r, shown));
		animationSet.setDuration(shown ? 200L : 250L);

		containerView.startAnimation(animationSet);
	}
	else
	{
		// No animation, but the state its end would leave.
		rootLayout.setBackgroundColor(shown ? Color.TRANSPARENT : Color.argb(51, 0, 0, 0));
		// onAnimationEnd receives null here, so the listener must not rely on its Animation
		// argument.
		new PanelShowAnimationListener(this, r, shown).onAnimationEnd(null);
	}
}

/**
 * Re-lays out the container only when the configuration's orientation differs from the last one
 * seen.
 */
final void updateOrientation()
{
	final int orientation = context.getResources().getConfiguration().orientation;
	if (this.orientation != orientation)
	{
		this.orientation = orientation;
		layoutContainer();
	}
}

/**
 * Places the container on the touched half of the screen, 16dp from that edge, at a height
 * proportional to the touch. It then puts the remove/configure view and the gradient on whichever
 * side of the container has more room. It reads current view sizes, so results are only right once
 * the views have been laid out.
 */
private void layoutContainer()
{
	int rootLayoutWidth = rootLayout.getWidth();
	int rootLayoutHeight = rootLayout.getHeight();
	int containerViewWidth = containerView.getWidth();
	int containerViewHeight = containerView.getHeight();

	// Place the container on the side that was touched.
	if (touchX < rootLayoutWidth / 2)
	{
		// On the left.
		float newX = DensityUtils.dpToPx(context, 16);
		containerView.setTranslationX(newX);
		removeConfigureView.setTranslationX(newX);
		backgroundGradientView.setTranslationX(newX);
	}
	else
	{
		// On the right
		float newX = rootLayoutWidth - containerViewWidth - DensityUtils.dpToPx(context, 16);
		// For example, a root 1080 px wide, a container 600 px wide and 16dp = 48 px give x = 1080
		// - 600 - 48 = 432.
		containerView.setTranslationX(newX);
		removeConfigureView.setTranslationX(newX);
		backgroundGradientView.setTranslationX(newX);
	}

	float padding = DensityUtils.dpToPx(context, 16);
	// Maps touchY linearly onto the band from padding down to the root height minus padding minus
	// the container height. For example, a 1000 px root, 32 px padding, a 400 px container and
	// touchY 500 give (1000 - 64 - 400) * 0.5 + 32 = 300.
	int newY = (int) ((rootLayoutHeight - (int) padding * 2 - containerViewHeight) * (touchY / rootLayoutHeight) + padding);
	// Keep it inside the visible area.
	containerView.setTranslationY(newY);

	// Flip remove/configure over if in the top of the screen.
	if (touchY < rootLayoutHeight / 2)
	{
		// On the top.
		removeConfigureView.setTranslationY(padding + (newY + containerViewHeight));
		// The gradient starts right under the container, and the remove/configure view sits one
		// padding further down.
		backgroundGradientView.setTranslationY(newY + containerViewHeight);
		backgroundGradientView.setRotation(0.0f);
	}
	else
	{
		// On the bottom.
		removeConfigureView.setTranslationY(newY - removeConfigureView.getHeight());
		backgroundGradientView.setTranslationY(newY - removeConfigureView.getHeight());
		backgroundGradientView.setRotation(180.0f);
	}
}


/**
 * Creates a full-screen translucent system-alert window. applyWindowFlags replaces the
 * MATCH_PARENT height set here.
 */
private LayoutParams createLayoutParams()
{
	final LayoutParams params = new LayoutParams();
	params.height = LayoutParams.MATCH_PARENT;
	params.width = LayoutParams.MATCH_PARENT;
	// TYPE_SYSTEM_ALERT draws above other apps' windows and needs the system-alert-window
	// permission.
	params.type = LayoutParams.TYPE_SYSTEM_ALERT;
	params.format = PixelFormat.TRANSLUCENT;
	applyWindowFlags(context, params);

	return params;
}

/**
 * Lets the window extend past the screen decor. On KitKat and later it shifts the window down by
 * the status bar height, 1dp less on Lollipop and later. It also makes the window as tall as the
 * screen plus the navigation bar.
 */
public static void applyWindowFlags(Context context, LayoutParams params)
{
	params.flags |= LayoutParams.FLAG_LAYOUT_NO_LIMITS;
	params.flags |= LayoutParams.FLAG_LAYOUT_IN_SCREEN;
	params.flags |= LayoutParams.FLAG_HARDWARE_ACCELERATED;

	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
	{
		// For example, a 72 px status bar and 1dp = 3 px give y = 69.
		params.y = DeviceUtils.getStatusBarHeight(context) - (int) DensityUtils.dpToPx(context, 1);
	}
	else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
	{
		params.y = DeviceUtils.getStatusBarHeight(context);
	}

	// This overrides any height set before. For example, a screen height of 1920 px and a 144 px
	// navigation bar give 2064.
	params.height = DeviceUtils.getScreenSize(context).y + DeviceUtils.getNavigationBarHeight(context);
}

/**
 * Any completed action closes the whole widget, whatever panel is on top.
 */
@Subscribe
@SuppressWarnings("unused")
public void onEvent(final ActionCompletedEvent event)
{
	hide();
}

@Subscribe
@SuppressWarnings("unused")
public void onEvent(final ShowEditActionsEvent event)
{

	// Each panel handler skips the event when a panel of its type is already on top, so repeated
	// events do not stack copies. Otherwise it leaves main view, inflates the layout as
	// containerView's last child, finds the panel by id, sets it up and pushes it with animation.
	if (!(panelStack.peek() instanceof EditActionsPanel))
	{
		rootLayout.setIsMainView(false);
		layoutInflater.inflate(R.layout.panel_edit_actions, containerView);
		final EditActionsPanel editActionsPanel = ButterKnife.findById(containerView, R.id.edit_actions_layout);
		editActionsPanel.setup(event.category, event.actions, event.itemHeight);
		pushPanel(editActionsPanel, true);
	}
}

@Subscribe
@SuppressWarnings("unused")
public void onEvent(final EditContactsEvent event)
{

	if (!(panelStack.peek() instanceof EditContactsPanel))
	{
		rootLayout.setIsMainView(false);
		layoutInflater.inflate(R.layout.panel_edit_contacts, containerView);
		final EditContactsPanel editContactsPanel = ButterKnife.findById(containerView, R.id.edit_contacts_layout);
		List<ContactAction> contactActions = new ArrayList<>();
		for (BaseAction action : event.actions)
		{
			// Every action in this event must be a ContactAction, or the cast throws.
			contactActions.add((ContactAction) action);
		}
		editContactsPanel.loadContacts(contactActions);
		pushPanel(editContactsPanel, true);
	}
}

@Subscribe
@SuppressWarnings("unused")
public void onEvent(final ShowSubactionsEvent event)
{
	if (!(panelStack.peek() instanceof EditSubactionsPanel))
	{
		rootLayout.setIsMainView(false);
		layoutInflater.inflate(R.layout.panel_edit_subactions, containerView);
		final EditSubactionsPanel editSubactionsPanel = ButterKnife.findById(containerView, R.id.edit_subactions_layout);
		editSubactionsPanel.showSubactions(event);
		pushPanel(editSubactionsPanel, true);
	}
}

@Subscribe
@SuppressWarnings("unused")
public void onEvent(final EditItemEvent event)
{
	if (!(panelStack.peek() instanceof EditContactSubactionsPanel))
	{
		rootLayout.setIsMainView(false);
		layoutInflater.inflate(R.layout.panel_edit_contact_subactions, containerView);
		final EditContactSubactionsPanel editContactSubactionsPanel = ButterKnife.findById(containerView, R.id.edit_contact_subactions_layout);
		editContactSubactionsPanel.bind(event);
		pushPanel(editContactSubactionsPanel, true);
	}
}

@Subscribe
@SuppressWarnings("unused")
public void onEvent(final LocationEvent event)
{
	final String lat = String.valueOf(event.latitude);
	final String lon = String.valueOf(event.longitude);

	// Only action ids 1005 and 1015 are handled; any other id is ignored.
	if (event.actionId == 1005)
	{
		openMap(lat, lon);
	}
	else if (event.actionId == 1015)
	{
		showSubactions(event.latitude, event.longitude);
	}
}

private void openMap(String lat, String lon)
{
	// The coordinates go into both the query and the centre parameter. For example, lat 1.5 and
	// lon 2.5 give "...?q=1.5,2.5&ll=1.5,2.5".
	final String url = "http://maps.google.com/maps?q=" + lat + "," + lon + "&ll=" + lat + "," + lon;
	// Runs a CountsLoadTask for the "shr_loc" key on the worker in parallel. The map URL is handed
	// to WidgetMapCallback and is not opened here.
	worker.executeParallel(new CountsLoadTask(categoryHandler, "shr_loc", WidgetMapCallback.create(this, url)));
}

void queryShareTargets(final String subjectText, final Map<String, Integer> ranks)
{
	// Resolves share targets through the PackageManager on the worker. WidgetListCallback carries
	// the ranks and the subject text.
	worker.executeParallel(new ResolveActionsTask(context.getPackageManager(), WidgetListCallback.create(this, ranks, subjectText)));
}

/**
 * Turns resolved share targets into ranked subactions. Each target takes its rank from ranks by
 * activity name, defaulting to 0, and a clipboard entry ranked under "CopyToClipboard" is always
 * included. The list is sorted, then shown from the main thread.
 */
void buildShareActions(Map<String, Integer> ranks, String text, List<ResolveInfo> list)
{
	final List<Subaction> actions = new ArrayList<>();
	boolean hasCopyToClipboard = false;
	for (ResolveInfo ri : list)
	{
		// A resolved clipboard activity becomes a CopyToClipboardSubaction instead of a generic
		// share entry.
		if (ri.activityInfo.name
			.equals("com.google.android.apps.docs.app.SendTextToClipboardActivity"))
		{
			hasCopyToClipboard = true;
			final int rank = ranks.containsKey("CopyToClipboard") ? ranks
				.get("CopyToClipboard") : 0;
			final CopyToClipboardSubaction action = new CopyToClipboardSubaction(context);
			action.text = text;
			action.rank = rank;
			actions.add(action);
		}
		else
		{
			final int rank = ranks.containsKey(ri.activityInfo.name) ? ranks.get(ri.activityInfo.name) : 0;
			final ShareSubaction action = new ShareSubaction(ri);
			action.setShareText(text);
			action.rank = rank;
			actions.add(action);
		}
	}
	// Adds the clipboard entry when no target supplied one. For example, ranks {"CopyToClipboard":
	// 3} and two other targets give three entries, with the clipboard entry ranked 3.
	if (!hasCopyToClipboard)
	{
		final int rank = ranks.containsKey("CopyToClipboard") ? ranks
			.get("CopyToClipboard") : 0;
		final CopyToClipboardSubaction action = new CopyToClipboardSubaction(context);
		action.text = text;
		action.rank = rank;
		actions.add(action);
	}
	// Sorts by Subaction's natural ordering.
	Collections.sort(actions);

	// Posts to the main looper so the panel is built on the UI thread, whichever thread called
	// this method.
	mainHandler.post(() -> showActionList(actions));
}

void showActionList(final List<Subaction> actions)
{
	final SubactionListAction subactionListAction = new SubactionListAction(context);
	subactionListAction.subactions = actions;
	// Uses panel type 1 with the wrapped list. Like every showSubactions call, it does nothing if
	// a SubactionsPanel is already on top.
	showSubactions(1, subactionListAction);
}

@Subscribe
@SuppressWarnings("unused")
public void onEvent(ActionSelectedEvent event)
{
	showSubactions(event.category, event.action);
}

/**
 * This location variant opens a SubactionsPanel that loads products for the given coordinates
 * under a fixed header string.
 */
private void showSubactions(final double lat, final double lon)
{
	if (!(panelStack.peek() instanceof SubactionsPanel))
	{
		rootLayout.setIsMainView(false);
		layoutInflater.inflate(R.layout.panel_subactions, containerView);
		final SubactionsPanel subactionsPanel = ButterKnife.findById(containerView, R.id.subactions_layout);
		subactionsPanel.loadProducts(context.getString(R.string.uber_header_title), lat, lon);
		pushPanel(subactionsPanel, true);
	}
}

/**
 * Uses the same guard and push as the location variant; here the panel shows the action's
 * subactions for panelType.
 */
private void showSubactions(final int panelType, 
                            final BaseAction action)
{
	if (!(panelStack.peek() instanceof SubactionsPanel))
	{
		rootLayout.setIsMainView(false);
		layoutInflater.inflate(R.layout.panel_subactions, containerView);
		final SubactionsPanel subactionsPanel = ButterKnife.findById(containerView, R.id.subactions_layout);
		subactionsPanel.showSubactions(panelType, action);
		pushPanel(subactionsPanel, true);
	}
}

@Subscribe
@SuppressWarnings("unused")
public void onEvent(final SearchEvent event)
{
	if (!(panelStack.peek() instanceof SearchPanel))
	{
		rootLayout.setIsMainView(false);
		layoutInflater.inflate(R.layout.panel_search, containerView);
		pushPanel((SearchPanel) ButterKnife.findById(containerView, R.id.search_view), true);
	}
}

@Subscribe
public void onEvent(final ColorPickerEvent event)
{
	if (!(panelStack.peek() instanceof ColorPickerPanel))
	{
		rootLayout.setIsMainView(false);
		layoutInflater.inflate(R.layout.panel_color_picker, containerView);
		final ColorPickerPanel colorPickerPanel = ButterKnife.findById(containerView, R.id.color_picker_panel);
		colorPickerPanel.setup(event.titleResId, event.type);
		pushPanel(colorPickerPanel, true);
	}
}

@Subscribe
@SuppressWarnings("unused")
public void onEvent(final ScannerEvent event)
{
	if (!(panelStack.peek() instanceof ScannerPanel))
	{
		rootLayout.setIsMainView(false);
		layoutInflater.inflate(R.layout.panel_scanner, containerView);
		pushPanel((ScannerPanel) ButterKnife.findById(containerView, R.id.panel_scanner), true);
	}
}

@Subscribe
@SuppressWarnings("unused")
public void onEvent(final BackPressedEvent event)
{
	// popPanel itself ignores the press while only the main panel is showing.
	popPanel();
}

@Subscribe
@SuppressWarnings("unused")
public void onEvent(final WidgetBackPressedEvent event)
{
	// The top panel decides first: when handlesBack is false the press is ignored. Otherwise main
	// view hides the widget, and any other view pops one panel.
	if (panelStack.peek().handlesBack())
	{
		if (rootLayout.getIsMainView())
		{
			hide();
		}
		else
		{
			popPanel();
		}
	}
}

/**
 * Pushes panel over the current top and resumes it. With animate, the panel fades in over 200 ms,
 * or on Lollipop and later a SettingsPanel is revealed in a circle; PanelSwapAnimationListener
 * receives both panels. Without animate, the old top is hidden at once. Callers in this class
 * inflate panel into containerView first.
 */
public void pushPanel(final Panel panel, final boolean animate)
{
	// Read before the add, so this is the panel being covered.
	final Panel parentPanel = panelStack.peek();
	panelStack.add(panel);
	panel.onResume();
	if (animate)
	{
		panel.setLayerType(View.LAYER_TYPE_HARDWARE, null);

		// At this point peek() returns panel itself, which was just added.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && panelStack.peek() instanceof SettingsPanel)
		{
			currentAnimator = createCircularReveal(panel, false);
			currentAnimator.setDuration(200L);
		}
		else
		{
			currentAnimator = ObjectAnimator.ofFloat(panel, View.ALPHA, 0.0f, 1.0f);
			currentAnimator.setDuration(200L);
		}
		currentAnimator.addListener(new PanelSwapAnimationListener(this, panel, parentPanel));

		currentAnimator.start();
	}
	else
	{
		parentPanel.setVisibility(View.INVISIBLE);
	}
}

/**
 * Removes the top panel unless only the main panel is showing. The newly exposed panel is made
 * visible before the removed one animates out, so it shows through during the 200 ms exit.
 * PanelRemoveAnimationListener receives the removed panel.
 */
private void popPanel()
{
	if (!rootLayout.getIsMainView())
	{
		// Cancels a push that is still animating. Cancelling an Animator still calls its
		// listener's end callback.
		if (currentAnimator != null) currentAnimator.cancel();
		final Panel panel = panelStack.pop();
		Timber.d("New panel stack size: " + panelStack.size());
		panelStack.peek().setVisibility(View.VISIBLE);
		// True once only the main panel remains; for example, popping from a stack of 2 leaves 1.
		rootLayout.setIsMainView(panelStack.size() == 1);
		panel.setLayerType(View.LAYER_TYPE_HARDWARE, null);

		final Animator animator;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && panel instanceof SettingsPanel)
		{
			animator = createCircularReveal(panel, true);
			animator.setDuration(200L);
		}
		else
		{
			animator = ObjectAnimator.ofFloat(panel, View.ALPHA, 1.0f, 0.0f);
			animator.setDuration(200L);
		}
		animator.addListener(new PanelRemoveAnimationListener(this, panel));

		animator.start();
	}
}

/**
 * The reveal is centred 10dp in from the container's top-right corner. It grows from a tenth of
 * the container's width to its diagonal, or shrinks back when reverse is true. For example, a 600
 * x 800 container gives radii 60 and 1000.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
private Animator createCircularReveal(final Panel panel, final boolean reverse)
{
	final float finalRadius = (float) Math.sqrt(Math.pow(containerView.getWidth(), 2) + Math.pow(containerView.getHeight(), 2));
	return ViewAnimationUtils.createCircularReveal(panel,
		(int) (containerView.getWidth() - DensityUtils.dpToPx(context, 10)),
		(int) DensityUtils.dpToPx(context, 10),
		reverse ? finalRadius : containerView.getWidth() / 10,
		reverse ? containerView.getWidth() / 10 : finalRadius);
}

@Subscribe
@SuppressWarnings("unused")
public void onEvent(final ShowSettingsEvent event)
{
	showSettings(true);
}

@Subscribe
public void onEvent(ShowSeekBarEvent event)
{
	// The seek bar goes where the event says. A fresh bubble is placed 96dp below that y, at an x
	// equal to half the seek bar's width.
	seekBarContainer.setX(event.x);
	seekBarContainer.setY(event.y);

	// Each event builds and adds a new bubble, and HideSeekBarEvent removes the current one from
	// the root, so show and hide events come in pairs.
	createBubble(context);
	final int offset = (int) DensityUtils.dpToPx(context, 96);
	bubbleContainer.setY(offset + event.y);
	// Uses the seek bar's width from the last layout pass; it is 0 before the seek bar has been
	// laid out.
	bubbleContainer.setX(seekBar.getWidth() / 2);

	bubbleContainer.setVisibility(View.VISIBLE);
	seekBarContainer.setVisibility(View.VISIBLE);
}

@Subscribe
@SuppressWarnings("unused")
public void onEvent(final HideSeekBarEvent event)
{
	seekBarContainer.setVisibility(View.INVISIBLE);
	bubbleContainer.setVisibility(View.INVISIBLE);
	// Only the bubble is removed; the seek bar stays in the layout, hidden.
	rootLayout.removeView(bubbleContainer);
}

@Subscribe
@SuppressWarnings("unused")
public void onEvent(final SeekBarProgressEvent event)
{
	// overlayView is null only before the first ShowSeekBarEvent.
	if (overlayView != null)
	{
		seekBar.setProgress(event.progress);
		// The size comes from BubbleUtils.fromPercent within the 48dp and 64dp bounds. The icon
		// gets a third of that size as padding on each side; for example, 150 px leaves a 50 px
		// icon area.
		final int newSize = BubbleUtils.fromPercent(event.progress, minBubbleSize, maxBubbleSize);
		overlayView.setLayoutParams(new FrameLayout.LayoutParams(newSize, newSize));
		bubbleIcon.setLayoutParams(new FrameLayout.LayoutParams(newSize, newSize));
		int padding = newSize / 3;
		bubbleIcon.setPadding(padding, padding, padding, padding);
	}
}

/**
 * animate false hides the current panel at once instead of revealing the settings panel.
 */
public void showSettings(boolean animate)
{
	if (!(panelStack.peek() instanceof SettingsPanel))
	{
		rootLayout.setIsMainView(false);
		layoutInflater.inflate(R.layout.panel_settings, containerView);
		final SettingsPanel settingsPanel = ButterKnife.findById(containerView, R.id.settings_view);
		settingsPanel.setContainerView(containerView);
		pushPanel(settingsPanel, animate);
	}
}

@Override
public void onItemChanged(int index)
{
	// The notification index is ignored. The main panel is flagged to refresh only when it is on
	// top.
	final Panel topPanel = panelStack.peek();
	if (topPanel != null && topPanel instanceof MainPanel)
	{
		((MainPanel) topPanel).setInvalidateNotifications(true);
	}
}

@Override
public void onItemRemoved(int index)
{
	final Panel topPanel = panelStack.peek();
	if (topPanel != null && topPanel instanceof MainPanel)
	{
		((MainPanel) topPanel).setInvalidateNotifications(true);
	}
}

/**
 * Flags common apps the same way; this has no effect when another panel is on top.
 */
public void refreshCommonApps()
{
	if (panelStack.peek() instanceof MainPanel)
	{
		((MainPanel) panelStack.peek()).setInvalidateCommonApps(true);
	}
}

/**
 * Builds a new bubble and adds it to the root hidden. It is a 3dp-padded wrapper holding the
 * overlay view, which later receives the loaded bubble image, and a dots icon of the configured
 * size with a third of that size as padding.
 */
public void createBubble(final Context context)
{
	final int bubbleSize = BubbleUtils.getBubbleSize(context, settingsHandler);

	// Create the bubble
	bubbleContainer = new FrameLayout(context);
	bubbleContainer.setVisibility(View.INVISIBLE);
	bubbleContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	final int padding = (int) DensityUtils.dpToPx(context, 3);
	bubbleContainer.setPadding(padding, padding, padding, padding);

	overlayView = new View(context);
	overlayView.setLayoutParams(new FrameLayout.LayoutParams(bubbleSize, bubbleSize));
	// Image loading waits for the overlay's first layout pass, so it runs after the view is in the
	// tree and measured.
	LayoutListeners.addOneShotGlobalLayoutListener(overlayView, () -> loadBubbleIcon(context));
	bubbleIcon = new ImageView(context);
	bubbleIcon.setLayoutParams(new FrameLayout.LayoutParams(bubbleSize, bubbleSize));
	bubbleIcon.setImageResource(R.drawable.bubble_dots);
	int iconPadding = bubbleSize / 3;
	bubbleIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
	bubbleContainer.addView(overlayView);
	bubbleContainer.addView(bubbleIcon);

	rootLayout.addView(bubbleContainer);
}


private void loadBubbleIcon(final Context context)
{
	// Passes this as the Target; its callbacks are the three methods below.
	BubbleUtils.loadBubble(context, settingsHandler, overlayView, true, this);
}

@Override
public void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from)
{
	// Round the bitmap.
	RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(bubbleContainer.getContext().getResources(), bitmap);
	roundedDrawable.setAntiAlias(true);
	// Half the longer side turns a square bitmap into a circle; for example, a 120 x 120 bitmap
	// gets radius 60.
	roundedDrawable.setCornerRadius(Math.max(bitmap.getHeight(), bitmap.getWidth()) / 2.0f);
	BubbleUtils.applyBubbleDrawable(roundedDrawable, bubbleContainer.getContext(), overlayView, true);
}

/**
 * A failed load leaves the overlay view as it was.
 */
@Override
public void onBitmapFailed(final Drawable errorDrawable)
{

}

@Override
public void onPrepareLoad(final Drawable placeHolderDrawable)
{

}

}

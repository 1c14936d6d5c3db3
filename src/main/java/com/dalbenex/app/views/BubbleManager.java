package com.dalbenex.app.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalbenex.app.R;
import com.dalbenex.app.utils.BubbleUtils;
import com.dalbenex.app.utils.DensityUtils;
import com.dalbenex.app.utils.LayoutListeners;
import com.dalbenex.app.utils.MotionTracker;
import com.dalbenex.app.utils.NotificationListener;
import com.dalbenex.app.utils.NotificationsController;
import com.dalbenex.app.utils.SettingsHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Deals with the logic of adding and removing the bubble from the window,
 * managing its position on the screen as well as the physics that allow us
 * to drag around, fling and return it to the edges of the screen.
 */
@Singleton
public class BubbleManager extends GestureDetector.SimpleOnGestureListener implements com.facebook.rebound.SpringListener, com.squareup.picasso.Target, NotificationListener, ConfigurationListener {

	final WindowManager windowManager;
	final SettingsHandler preferences;
	/**
	 * Holds WeakReference<ActionCallback> entries from addListener. Entries are never removed,
	 * even after their referent is cleared.
	 */
	final List<WeakReference<ActionCallback>> listeners;
	final MotionTracker motionTracker;
	final android.support.v4.view.GestureDetectorCompat gestureDetector;

	private final NotificationsController notificationHandler;

	/**
	 * Offset applied to the badge translation
	 */
	float badgeOffset;

	private ImageView dotsIcon;
	private FrameLayout bubbleFrame; // Icon container frame
	ImageView badgeView;
	ConfigurableFrameLayout bubbleContainer;
	View touchArea; // Touch area
	ValueAnimator animator;
	/**
	 * Screen sizes are set only in initViews and on an orientation change. The snap and spring
	 * code query the display afresh instead.
	 */
	private int screenWidth, screenHeight, statusBarHeight;
	private int orientation, edgeMargin;

	/**
	 * Spring animation for x axis motion
	 */
	com.facebook.rebound.Spring springX;

	/**
	 * Spring animation for y axis motion
	 */
	com.facebook.rebound.Spring springY;

	/**
	 * Location x of the bubble
	 */
	int locationX;

	/**
	 * Location y of the bubble
	 */
	int locationY;

	/**
	 * Are we currently showing the bubble?
	 */
	boolean visible = false;

	/**
	 * The notification dot pulse state
	 */
	boolean pulsing = false;

	/**
	 * initViews runs last because it uses the window manager, state helper and preferences
	 * assigned before it.
	 */
	@Inject
	public BubbleManager(Context context,
						 WindowManager windowManager,
						 NotificationsController notificationHandler,
						 SettingsHandler preferences) {
		this.windowManager = windowManager;
		this.notificationHandler = notificationHandler;
		this.preferences = preferences;
		this.gestureDetector = new android.support.v4.view.GestureDetectorCompat(context, this);
		this.motionTracker = new MotionTracker();
		this.listeners = new ArrayList<>();
		this.initViews(context);
	}

	private void initViews(Context context) {
		timber.log.Timber.d("Initializing bubble.");
		// Registered during construction, so item callbacks can arrive before the bubble is ever
		// shown.
		this.notificationHandler.addListener(this);

		// Store the screen width and height
		Display display = this.windowManager.getDefaultDisplay();
		Point outSize = new Point();
		display.getSize(outSize);
		this.screenWidth = outSize.x;
		this.screenHeight = outSize.y;

		// Parent frame
		this.bubbleContainer = new ConfigurableFrameLayout(context);
		this.bubbleContainer.setListener(this);

		// Container frame layout, contains touch area and dots icon
		this.bubbleFrame = new FrameLayout(context);
		this.bubbleFrame.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// Padding on every side. The spring bounds in onSpringUpdate() also let the window pass each screen
		// edge by this margin.
		edgeMargin = (int) DensityUtils.dpToPx(context, 3.0f);
		this.bubbleFrame.setPadding(edgeMargin, edgeMargin, edgeMargin, edgeMargin);
		this.bubbleContainer.addView(this.bubbleFrame);

		this.orientation = context.getResources().getConfiguration().orientation;
		this.statusBarHeight = this.getStatusBarHeight(context);

		int size = BubbleUtils.getBubbleSize(context, this.preferences);
		// -1 for either coordinate means no stored location. The default x puts the bubble flush
		// with the right edge, e.g. 1080 - 150 = 930.
		int x = this.preferences.getLocationX();
		int y = this.preferences.getLocationY();

		// Set location defaults
		this.locationX = x == -1 ? this.screenWidth - size : x;
		// The default y is a third of the screen height, e.g. 640 on a 1920-high screen.
		this.locationY = y == -1 ? this.screenHeight / 3 : y;

		// If the location is off screen due to rotation, reposition
		if (this.locationX > this.screenWidth) {
			// A stored point from the other orientation can lie beyond the current size. The check
			// uses >, so a value exactly equal to the size is kept.
			this.locationX = this.screenWidth - size;
		}
		if (this.locationY > this.screenHeight) {
			// For example, a stored y of 1500 on a 1080-high screen becomes 1080 * 2 / 3 = 720.
			this.locationY = this.screenHeight * 2 / 3;
		}

		// Set up the spring animation
		com.facebook.rebound.SpringSystem springSystem = com.facebook.rebound.SpringSystem.create();
		com.facebook.rebound.SpringConfig springConfig = new com.facebook.rebound.SpringConfig(140.0, 14.0);
		this.springX = springSystem.createSpring();
		this.springY = springSystem.createSpring();
		this.springX.setSpringConfig(springConfig);
		this.springY.setSpringConfig(springConfig);
		// Only springX gets this object. springY is read inside the same callback.
		this.springX.addListener(this);

		// Touch area
		this.touchArea = new View(context);
		this.touchArea.setLayoutParams(new FrameLayout.LayoutParams(size, size));
		LayoutListeners.addOneShotGlobalLayoutListener(this.touchArea, ContextLayoutListener.create(this, context));

		// Notification dot
		int badgeSize = (int) DensityUtils.dpToPx(context, 10.0f);
		this.badgeView = new ImageView(context);
		this.badgeView.setBackgroundResource(R.drawable.notification_badge);
		FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
				badgeSize, badgeSize, Gravity.CENTER);
		this.badgeView.setLayoutParams(badgeParams);
		this.badgeView.getViewTreeObserver().addOnGlobalLayoutListener(
				new CenterLayoutListener(this, context));

		// Init dots icon
		this.dotsIcon = new ImageView(context);
		this.dotsIcon.setLayoutParams(new FrameLayout.LayoutParams(size, size));
		this.dotsIcon.setImageResource(R.drawable.bubble_dots);
		// A third of the size on each side, so size 150 leaves a 50px area for the icon.
		int dotsPadding = size / 3;
		this.dotsIcon.setPadding(dotsPadding, dotsPadding, dotsPadding,
				dotsPadding);

		// Add the children views to the parents
		this.bubbleFrame.addView(this.touchArea);
		this.bubbleFrame.addView(this.dotsIcon);
		this.bubbleContainer.addView(this.badgeView);

		// Rotate the dots the first time
		this.rotateDots(this.getSnapCorner(this.locationX, this.locationY));

		// Hide everything for now
		this.badgeView.setAlpha(0);
		// Everything starts transparent. onGlobalLayout fades the views in once showBubble has
		// updated the window.
		this.dotsIcon.setAlpha(0);
		this.touchArea.setAlpha(0);
		this.bubbleContainer.setOnTouchListener(new DragTouchListener(this, context));
	}

	final void refreshIcon(Context context) {
		BubbleUtils.loadBubble(context, this.preferences, this.touchArea, false, this);
	}

	/**
	 * Animates the transparency of the bubble when it is not being used and
	 * translates off screen so that only half of it is visible
	 */
	void animateTouchAreaAlpha(final boolean slideOff) {
		// The offset is computed now, before the one-second delay, so a move during the delay
		// still uses the old corner.
		final int offset = this.getSnapOffset();
		this.touchArea.animate()
				.setDuration(500)
				.setStartDelay(1000)
				.setListener(new SlideAnimatorListener(this, offset, slideOff))
				.alpha(0.25f);
	}

	/**
	 * Left corners (0, 1) shift by minus half the width and right corners by plus half, putting
	 * half the bubble past the edge. For example, width 160 gives ±80.
	 */
	private int getSnapOffset() {
		final int snapCorner = this.getSnapCorner(this.locationX, this.locationY);
		if (snapCorner == 0 || snapCorner == 1) {
			return -this.getBubbleWidth() / 2;
		} else {
			return this.getBubbleWidth() / 2;
		}
	}

	/**
	 * Long press notifies the listeners to dismiss all overlays
	 */
	@Override
	public void onLongPress(MotionEvent e) {
		// Cleared references return null and are skipped. The list itself is not pruned.
		for (WeakReference<ActionCallback> listener : this.listeners) {
			ActionCallback callback = listener.get();
			if (callback != null) {
				callback.onDismiss();
			}
		}
	}

	@Override
	public void onSpringUpdate(com.facebook.rebound.Spring spring) {
		// Clamps the window position on each axis and applies any overflow as a translation of the
		// frame and badge.
		Display display = this.windowManager.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);

		// The window x range runs from -edgeMargin to width - bubbleWidth + edgeMargin.
		int xExtreme = size.x - this.getBubbleWidth() + this.edgeMargin;
		int xMin = -this.edgeMargin;
		int x = (int) springX.getCurrentValue();
		int xOverflow = xMin > x ? x - xMin : x > xExtreme ? x - xExtreme : 0;
		int xPos;
		if (xOverflow < 0) {
			this.translateX(xOverflow);
			xPos = xMin;
		} else if (xOverflow > 0) {
			this.translateX(xOverflow);
			xPos = xExtreme;
		} else {
			this.translateX(xOverflow);
			xPos = x;
		}

		// The y range widens by the status bar height at both ends. With height 1920, bubble 160,
		// margin 9 and status 72, max is 1841 and min is -81. A y of 1900 then gives a window y of
		// 1841 and a translation of 59.
		int max = size.y - this.getBubbleHeight() + this.edgeMargin + this.statusBarHeight;
		int min = 0 - this.statusBarHeight - this.edgeMargin;
		int y = (int) springY.getCurrentValue();
		int yOverflow = min > y ? y - min : y > max ? y - max : 0;
		int yPos;
		if (yOverflow < 0) {
			this.translateY(yOverflow);
			yPos = min;
		} else if (yOverflow > 0) {
			this.translateY(yOverflow);
			yPos = max;
		} else {
			this.translateY(yOverflow);
			yPos = y;
		}

		this.updateWindowPosition(xPos, yPos);
	}

	@Override
	public void onSpringAtRest(com.facebook.rebound.Spring spring) {

	}

	/**
	 * Translates the container for touch tracking and the badge image
	 */
	private void translateX(float dX) {
		this.bubbleFrame.setTranslationX(dX);
		this.badgeView.setTranslationX(this.badgeOffset + dX);
	}

	/**
	 * Translates the container for touch tracking and the badge image
	 */
	private void translateY(float dY) {
		this.bubbleFrame.setTranslationY(dY);
		this.badgeView.setTranslationY(-this.badgeOffset + dY);
	}

	@Override
	public void onSpringActivate(com.facebook.rebound.Spring spring) {

	}

	@Override
	public void onSpringEndStateChange(com.facebook.rebound.Spring spring) {
	}

	/**
	 * Updates the window layout params with the current position
	 */
	void updateWindowPosition(int x, int y) {
		// Expects the params set by attachToWindow. The cast fails for any other params type.
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) bubbleContainer.getLayoutParams();
		params.x = x;
		params.y = y;
		windowManager.updateViewLayout(bubbleContainer, params);
	}

	/**
	 * Add the bubble to the window but do not show it until it has been
	 * initiated
	 */
	public void attachToWindow() {
		// The window is added here but stays transparent until showBubble.
		WindowManager.LayoutParams params = createLayoutParams(locationX, locationY);
		windowManager.addView(bubbleContainer, params);
	}

	/**
	 * Initial params for the bubble
	 */
	private WindowManager.LayoutParams createLayoutParams(int locX, int locY) {
		WindowManager.LayoutParams windowManagerParams = new WindowManager.LayoutParams();
		windowManagerParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		windowManagerParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		// This window type needs the overlay permission on Android.
		windowManagerParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		// NOT_FOCUSABLE leaves key input to the windows beneath. LAYOUT_NO_LIMITS lets the window
		// extend off screen, which the negative bounds in onSpringUpdate() rely on.
		windowManagerParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		windowManagerParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
		windowManagerParams.format = PixelFormat.TRANSLUCENT;
		// With this gravity, x and y are offsets from the top-left corner.
		windowManagerParams.gravity = Gravity.LEFT | Gravity.TOP;
		windowManagerParams.x = locX;
		windowManagerParams.y = locY;
		return windowManagerParams;
	}

	/**
	 * Animate the bubble on screen with every change to avoid screen glitching
	 * when we first add the view to the window
	 */
	public void showBubble(Context context) {
		// Repeated calls do nothing while the bubble is shown.
		if (!this.visible) {
			this.visible = true;
			timber.log.Timber.d("Show bubble.");

			// Make sure the size visuals are up to date
			int size = BubbleUtils.getBubbleSize(context, this.preferences);
			int dotsPadding = size / 3;
			this.dotsIcon.setPadding(dotsPadding, dotsPadding, dotsPadding,
					dotsPadding);
			this.touchArea.setLayoutParams(new FrameLayout.LayoutParams(size, size));
			this.dotsIcon.setLayoutParams(new FrameLayout.LayoutParams(size, size));
			this.loadBubbleIcon(context);

			WindowManager.LayoutParams params = (WindowManager.LayoutParams) this.bubbleContainer
					.getLayoutParams();
			// Clears the flag set by hideBubble so the bubble receives touches again.
			params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
			this.windowManager.updateViewLayout(this.bubbleContainer, params);

			// Trigger the animation after the window has been
			// updated the first time
			LayoutListeners.addOneShotGlobalLayoutListener(this.bubbleContainer, LayoutReadyListener.create(this));
		}
	}

	/**
	 * Shows the bubbles inside the container
	 */
	final void onGlobalLayout() {
		timber.log.Timber.d("On global layout");
		// Snapping first means the fade-in starts at the final edge position.
		this.snapToEdge();
		this.dotsIcon.setAlpha(0.0f);
		this.touchArea.setAlpha(0.0f);
		this.badgeView.setAlpha(0.0f);

		this.dotsIcon.animate()
				.setStartDelay(0)
				.setDuration(250)
				.alpha(1.0f);

		// The badge fades in only while a pulse is active.
		if (this.pulsing) {
			this.badgeView.animate()
					.setStartDelay(0)
					.setDuration(250)
					.alpha(1.0f);
		}

		// Cancels any pending fade on the touch area before fading in. It stops at 0.9, not fully
		// opaque.
		this.touchArea.animate().cancel();
		this.touchArea.animate()
				.setStartDelay(0)
				.setDuration(250)
				.setListener(new AnimationEndListener(this))
				.alpha(0.9f);
	}

	/**
	 * Animates the bubble off screen and removes it from the window
	 */
	public void hideBubble() {
		timber.log.Timber.d("Hide bubble.");
		// visible is cleared first, so a second call does nothing. The window itself stays added.
		if (this.visible) {
			this.visible = false;
			WindowManager.LayoutParams params = (WindowManager.LayoutParams) this.bubbleContainer
					.getLayoutParams();
			// While hidden, touches pass through to the windows below.
			params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
			this.windowManager.updateViewLayout(this.bubbleContainer, params);
			this.springX.setAtRest();
			this.springY.setAtRest();
			this.badgeView.animate()
					.setStartDelay(0)
					.setDuration(250)
					.alpha(0.0f);
			this.dotsIcon.animate()
					.setStartDelay(0)
					.setDuration(250)
					.alpha(0.0f);
			// ViewPropertyAnimator keeps its listener between animations, so the one set in
			// onGlobalLayout is cleared here.
			this.touchArea.animate()
					.setStartDelay(0)
					.setListener(null)
					.setDuration(250)
					.alpha(0.0f);
		}
	}

	/**
	 * Snaps the icon to the nearest edge and stores that location
	 */
	private void snapToEdge() {
		timber.log.Timber.d("Start location X/Y " + locationX + "/" + locationY);
		// With zero velocity the bubble goes to the nearer side and keeps its current height,
		// clamped to the screen.
		SnapPosition position = this.computeSnapPosition(locationX, locationY, 0.0F, 0.0F);
		this.locationX = position.x;
		this.locationY = position.y;
		timber.log.Timber.d("Location X/Y " + locationX + "/" + locationY);
		// The window gets the half-width offset, while the stored location stays the unshifted
		// edge position.
		this.updateWindowPosition(this.locationX + this.getSnapOffset(), this.locationY);
		this.preferences.setLocation(this.locationX, this.locationY);
	}

	final SnapPosition computeSnapPosition(float x, float y, float velX, float velY) {
		Display display = this.windowManager.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);

		timber.log.Timber.d("Width " + this.getBubbleWidth());
		int snapX = 0;
		int snapY = 0;
		// The math works on the centre point. The half-width uses integer division.
		float centerX = x + this.getBubbleWidth() / 2;
		float centerY = y + this.getBubbleHeight() / 2;

		// A fling faster than 500 picks the side regardless of position.
		if (velX > 0.0F) {
			snapX = velX > 500.0F || centerX > size.x / 2 ? size.x - this.getBubbleWidth()
					: 0;
			// Projects y along the fling. For example, with width 1080, bubble 160, centerX 300,
			// velX 500 and velY 300: w = 700, m ≈ 0.467, and snapY is centerY + 140.
			float w = (size.x - this.getBubbleWidth() / 2) - centerX;
			float m = w / (velX + 1000.0F);
			snapY = (int) (m * velY + centerY);
		} else {
			snapX = -velX > 500.0F || centerX < size.x / 2 ? 0 : size.x
					- this.getBubbleWidth();
			float w = (size.x + this.getBubbleWidth() / 2) - centerX;
			float m = w / (velX - 1000.0F);
			snapY = (int) (centerY - m * velY);
		}

		// Converts the centre back to a top edge, then clamps it. If the range is inverted, the
		// upper bound wins because it is applied last.
		snapY = Math.max(snapY - this.getBubbleHeight() / 2, 0);
		snapY = Math.min(snapY, size.y - this.getBubbleHeight() - this.statusBarHeight);

		return new SnapPosition(snapX, snapY);
	}

	/**
	 * Get the view width
	 */
	public int getBubbleWidth() {
		// This is 0 until the container is laid out, so snap and bound math before layout uses a
		// zero size.
		return this.bubbleContainer.getWidth();
	}

	/**
	 * Get the view height
	 */
	public int getBubbleHeight() {
		return this.bubbleContainer.getHeight();
	}

	/**
	 * Get the last known x position
	 */
	public int getLocationX() {
		return this.locationX;
	}

	/**
	 * Get the last known y position
	 */
	public int getLocationY() {
		return this.locationY;
	}

	/**
	 * Gets the status bar height if possible for the platform
	 */
	private int getStatusBarHeight(Context context) {
		int result = 0;
		Resources r = context.getResources();
		// Looks the platform dimension up by name. The result stays 0 when the resource does not
		// exist.
		int id = r.getIdentifier("status_bar_height", "dimen", "android");
		if (id > 0) {
			result = r.getDimensionPixelSize(id);
		}
		return result;
	}

	/**
	 * Add an overlay listener
	 */
	public void addListener(ActionCallback callback) {
		// Adding the same callback twice creates two entries, so it is notified twice.
		this.listeners.add(new WeakReference<>(callback));
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
		timber.log.Timber.d("W/H " + bitmap.getWidth() + " " + bitmap.getHeight());
		android.support.v4.graphics.drawable.RoundedBitmapDrawable roundedDrawable = android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory.create(this.bubbleContainer.getContext().getResources(), bitmap);
		roundedDrawable.setAntiAlias(true);

		// Find the largest dimension and take half of it, this would
		// give us the radius assuming the aspect ratio is 1:1
		roundedDrawable.setCornerRadius(Math.max(bitmap.getHeight(), bitmap.getWidth()) / 2.0f);
		BubbleUtils.applyBubbleDrawable(roundedDrawable, this.bubbleContainer.getContext(), this.touchArea, false);
	}

	@Override
	public void onBitmapFailed(Drawable drawable) {

	}

	@Override
	public void onPrepareLoad(Drawable drawable) {

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		int newOrientation = newConfig.orientation;
		// Only an orientation change rescales the location. Other changes just record the
		// orientation.
		if (newOrientation != this.orientation) {
			// The old screen size, kept as floats so the ratios below are not integer-truncated.
			float oldWidth = this.screenWidth;
			float oldHeight = this.screenHeight;

			// Store the screen width and height
			Display display = this.windowManager.getDefaultDisplay();
			Point outSize = new Point();
			display.getSize(outSize);
			this.screenWidth = outSize.x;
			this.screenHeight = outSize.y;
			// Keeps the proportional position. For example, x 900 on a 1080-wide screen becomes
			// 1600 on a 1920-wide one.
			this.locationX = (int) (this.screenWidth / oldWidth * this.locationX);
			this.locationY = (int) (this.locationY * (this.screenHeight / oldHeight));
			this.springX.setAtRest();
			this.springY.setAtRest();
			if (this.animator != null) {
				this.animator.cancel();
			}
			this.snapToEdge();
		}

		// Stored after the check, so the next change is compared against this orientation.
		this.orientation = newOrientation;
	}

	@Override
	public void onItemChanged(int index) {
		// Starts at most one pulse until stopPulse clears the flag. Further items do not restart
		// it.
		if (this.visible && !this.pulsing && this.preferences.isNotificationAlert()) {
			AnimatorSet animatorSet = new AnimatorSet();
			// Two overshoot cycles over one second, settling at 1.0. Alpha fades in over the first
			// 200ms.
			ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(this.badgeView, View.SCALE_X, 0.8f, 1.5f, 0.8f, 1.5f, 1.0f);
			ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(this.badgeView, View.SCALE_Y,
					0.8f, 1.5f, 0.8f, 1.5f, 1.0f);
			ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this.badgeView, View.ALPHA, 0.0f, 1.0f);
			scaleAnimatorX.setDuration(1000);
			scaleAnimatorY.setDuration(1000);
			alphaAnimator.setDuration(200);
			animatorSet.playTogether(scaleAnimatorX, scaleAnimatorY, alphaAnimator);
			animatorSet.start();
			this.pulsing = true;
		}
	}

	@Override
	public void onItemRemoved(int index) {
		// The badge stays until every item is read, not as soon as one item is removed.
		if (this.notificationHandler.allRead()) {
			this.stopPulse();
		}
	}

	/**
	 * Indicates if the bubble is on the screen
	 */
	public boolean isVisible() {
		return this.visible;
	}

	/**
	 * Returns the corner that the bubble is closest too
	 */
	final int getSnapCorner(int x, int y) {
		// 0 = top left, 1 = bottom left, 2 = top right, 3 =
		// bottom right
		return x < screenWidth / 2 && y < screenHeight / 2 ? 0 :
				x > screenWidth / 2 && y < screenHeight / 2 ? 2 :
						x < screenWidth / 2 && y > screenHeight / 2 ? 1 : 3;
	}

	/**
	 * Returns the snapped corner rotation based on the
	 * icon location
	 */
	private int getRotationForCorner(int snapCorner) {
		// 0 = top left, 1 = bottom left, 2 = top right, 3 =
		// bottom right
		return snapCorner == 0 ? -90 : snapCorner == 2 ? 0 :
				snapCorner == 1 ? 180 : 90;
	}

	/**
	 * Rotates the icon to face the screen edge
	 */
	void rotateDots(int snapCorner) {
		// Starting a new rotation replaces any rotation still running on the dots.
		int rotationForCorner = this.getRotationForCorner(snapCorner);
		this.dotsIcon.animate().setDuration(250).rotation(rotationForCorner);
	}

	/**
	 * Stops the dot pulsing animation
	 */
	public void stopPulse() {
		// Only fades the badge out when a pulse was started. Its scale is left as the pulse ended.
		if (this.pulsing) {
			this.badgeView.animate().alpha(0.0f).setDuration(250);
			this.pulsing = false;
		}
	}

	/**
	 * Loads the bubble icon from settings
	 */
	public void loadBubbleIcon(Context context) {
		BubbleUtils.loadBubble(context, this.preferences, this.touchArea, false, this);
	}
}

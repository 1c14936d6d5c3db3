/*
 * Shows a rate prompt as a full-screen system overlay window and records the user's answer as a
 * countdown in SettingsHandler. The constructor inflates the layout once and binds its views. show
 * themes the layout, registers on the bus and adds the window; hide undoes this. Each button, a
 * tap outside the dialog, and the Back key all end in hide; Back arrives through RateRootLayout
 * posting RateDismissedEvent. shouldPrompt decides when to show the prompt and decrements the
 * stored count on every call.
 */
package com.dalbenex.app.views;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalbenex.app.R;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.dalbenex.app.events.RateDismissedEvent;
import com.dalbenex.app.utils.DensityUtils;
import com.dalbenex.app.utils.DeviceUtils;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.SettingsHandler;
import com.dalbenex.app.utils.ViewUtils;
import com.dalbenex.app.utils.WidgetImages;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton public class RateHandler {
  private final Context context;
  private final WindowManager windowManager;
  private final Bus bus;
  private final SettingsHandler settings;
  @Inject AnalyticsTracker gaTracker;
  /**
   * Guards show, so a second call while the window is attached does nothing; hide resets it.
   */
  private boolean shown = false;
  @InjectView(R.id.header_background) ImageView headerBackground;
  @InjectView(R.id.rate_root_layout) RelativeLayout rateLayout;
  @InjectView(R.id.buttons_background) RelativeLayout buttonLayout;
  @InjectView(R.id.rate_btn) Button rateButton;
  /**
   * Inflated once with no parent and reused for every show and hide.
   */
  private final RateRootLayout rootLayout;

  @Inject public RateHandler(Context context, WindowManager windowManager, Bus bus, SettingsHandler settings) {
    this.context = context;
    this.windowManager = windowManager;
    this.bus = bus;
    this.rootLayout = (RateRootLayout) ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rate_dialog_layout, null);
    this.settings = settings;
    // Binds the @InjectView fields and @OnClick methods to views inside rootLayout. The listener
    // set below on rateLayout needs that field bound first.
    ButterKnife.inject(this, rootLayout);
    rootLayout.setBus(this.bus);
    // A tap on the backdrop outside the dialog dismisses the prompt and sets the count to 30, the
    // same as the Never button.
    rootLayout.setOnClickListener(
        view -> onRootTouched(settings, view));

    // Swallows taps on the dialog itself so they don't reach the root layout
    rateLayout.setOnClickListener(RateHandler::ignoreClick);

  }

  final void onRootTouched(SettingsHandler settings, View view) {
    settings.setRateCount(30);
    this.hide();
  }

  static void ignoreClick(View view) {
  }

  public void show() {
    if (!this.shown) {
      // The header image is loaded on each show and cleared in hide, so it is not held while the
      // prompt is hidden.
      WidgetImages.loadRoundedResource(context, headerBackground, R.drawable.rate_bg);
      Drawable background = context.getResources().getDrawable(R.drawable.rounded_bottom);
      // The light theme keeps the stock background and uses white text. Otherwise the stored color
      // string, parsed with Color.parseColor, tints both the button strip background and the rate
      // button text.
      if (settings.isLightTheme()) {
        rateButton.setTextColor(context.getResources().getColor(android.R.color.white));
      } else {
        String color = settings.getColor();
        background.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
        rateButton.setTextColor(Color.parseColor(color));
      }
      ViewUtils.setBackground(buttonLayout, background);
      // Registering before the window is added means a RateDismissedEvent posted from the new
      // window finds this handler.
      bus.register(this);
      this.shown = true;
      WindowManager.LayoutParams lp = createLayoutParams();
      windowManager.addView(rootLayout, lp);
      // Only the dialog fades in, over 300 ms; the root layout appears at once.
      rateLayout.setAlpha(0f);
      rateLayout.animate().setDuration(300).alpha(1f);
    }
  }

  /**
   * Callers must only call this while the prompt is shown, because it unregisters from the bus and
   * removes the window without checking shown.
   */
  public void hide() {
    headerBackground.setImageDrawable(null);
    bus.unregister(this);
    this.shown = false;
    windowManager.removeView(rootLayout);
  }

  private WindowManager.LayoutParams createLayoutParams() {
    final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    // A system alert window draws over other apps, so the prompt can appear outside any activity.
    lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
    lp.format = PixelFormat.TRANSLUCENT;
    lp.gravity = Gravity.CENTER_HORIZONTAL;
    // Before KitKat the window keeps MATCH_PARENT height and the default flags.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) applyInsets(lp);
    return lp;
  }

  @OnClick(R.id.rate_btn) public void onRateButtonClick(View view) {
    hide();
    bus.post(new ActionCompletedEvent());
    // Integer.MAX_VALUE puts the next prompt as far off as the countdown allows, since
    // shouldPrompt subtracts only one per call.
    settings.setRateCount(Integer.MAX_VALUE);

    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
    Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
    // NEW_TASK is needed because the activity is started from a Context rather than from within an
    // activity's task.
    goMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    gaTracker.sendEvent("RateDialogWidget", "RateNow", false);
    try {
      context.startActivity(goMarket);
    } catch (ActivityNotFoundException e) {
      context.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())).setFlags(
          Intent.FLAG_ACTIVITY_NEW_TASK));
    }
  }

  @OnClick(R.id.rate_never_btn) public void onRateNeverButtonClick(View view) {
    hide();
    settings.setRateCount(30);
    gaTracker.sendEvent("RateDialogWidget", "Never", false);
  }

  @OnClick(R.id.rate_later_btn) public void onRateLaterButtonClick(View view) {
    hide();
    // Later sets 10, so the next ten shouldPrompt calls see 10 down to 1 and return false. The
    // eleventh call sees 0 and can prompt.
    settings.setRateCount(10);
    gaTracker.sendEvent("RateDialogWidget", "Later", false);
  }

  @TargetApi(Build.VERSION_CODES.KITKAT) private void applyInsets(WindowManager.LayoutParams lp) {
    lp.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
    lp.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

    final Point size = DeviceUtils.getScreenSize(context);
    final int navbarHeight = DeviceUtils.getNavigationBarHeight(context);
    // This stretches the window under the navigation bar; for example, a 1776px screen height plus
    // a 144px bar gives 1920px. y then moves the window down by the status bar height minus 1dp.
    lp.height = size.y + navbarHeight;
    lp.y = DeviceUtils.getStatusBarHeight(context) - (int) DensityUtils.dpToPx(context, 1);
  }

  /**
   * This event arrives only while the handler is registered, between show and hide. RateRootLayout
   * posts it for the Back key.
   */
  @Subscribe public void onEvent(RateDismissedEvent event) {
    hide();
  }

  public boolean shouldPrompt(Context context) {
    // Starts as true, so if the package info lookup fails the age check counts as passed.
    boolean install = true;
    try {
      long installed = context.getPackageManager()
          .getPackageInfo(context.getPackageName(), 0)
          .firstInstallTime;
      final long time = System.currentTimeMillis() - installed;
      install = time > 172800000L; // two days in milliseconds
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    // The count drops by one on every call, even when the install is too recent to prompt, so the
    // countdown keeps running during that period.
    int rateCount = settings.getRateCount();
    settings.setRateCount(rateCount - 1);
    // Prompts only when the count read before the decrement is zero or less and the install is
    // older than the threshold.
    if (install) return rateCount <= 0;
    return false;
  }
}

/*
 * Runs the settings screen panel: it shows stored preferences, writes back user changes and
 * reports them to analytics. After inflation, onFinishInflate injects bus and gaTracker from the
 * hosting context, binds views with ButterKnife, fills every row from settingsHandler and only
 * then attaches change listeners. onResume registers with the bus and loads any saved background
 * or icon images; onPause unregisters. Click handlers either post bus events for other subscribers
 * or start activities. While registered, ColorSavedEvent triggers a redraw of the theme or icon
 * swatch.
 */
package com.dalbenex.app.views.panels;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.dalbenex.app.R;
import com.dalbenex.app.activities.ActionActivity;
import com.dalbenex.app.activities.TutorialActivity;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.dalbenex.app.events.BackPressedEvent;
import com.dalbenex.app.events.BackgroundChangedEvent;
import com.dalbenex.app.events.ColorPickerEvent;
import com.dalbenex.app.events.ColorSavedEvent;
import com.dalbenex.app.events.IconRemovedEvent;
import com.dalbenex.app.events.ShowRateEvent;
import com.dalbenex.app.events.ThemeChangedEvent;
import com.dalbenex.app.inject.ObjectGraphHolder;
import com.dalbenex.app.utils.BubbleUtils;
import com.dalbenex.app.utils.DensityUtils;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.WidgetImages;
import com.dalbenex.app.views.BoundedFrameLayout;
import com.dalbenex.app.views.IconWithTextView;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SettingsPanel extends Panel {

    @InjectView(R.id.header_background)
    ImageView headerBackground;

    @InjectView(R.id.header_title)
    TextView headerTitle;

    @InjectView(R.id.header_back_button)
    ImageView navigationButton;

    @InjectView(R.id.floating_icon_seek_bar)
    SeekBar seekBar;

    @InjectView(R.id.toggle_theme)
    SwitchCompat toggleTheme;

    @InjectView(R.id.theme_color)
    IconWithTextView themeColorLayout;

    @InjectView(R.id.background_image)
    IconWithTextView backgroundImageLayout;

    @InjectView(R.id.remove_background_image)
    IconWithTextView removeBackgroundImageLayout;

    @InjectView(R.id.icon_color)
    IconWithTextView iconColorLayout;

    @InjectView(R.id.icon_background_image)
    IconWithTextView iconBackgroundImageLayout;

    @InjectView(R.id.remove_icon_background_image)
    IconWithTextView removeIconBackgroundImageLayout;

    @InjectView(R.id.toggle_clipboard_assistant)
    SwitchCompat toggleClipboardAssistant;

    @InjectView(R.id.toggle_app_recommendation)
    SwitchCompat toggleAppRecommendation;

    @InjectView(R.id.toggle_notification_alerts)
    SwitchCompat toggleNotifications;

    @InjectView(R.id.show_tutorial)
    IconWithTextView showTutorialLayout;

    @InjectView(R.id.give_feedback)
    IconWithTextView giveFeedbackLayout;

    @InjectView(R.id.show_rate)
    IconWithTextView showRateLayout;

    @InjectView(R.id.settings_container)
    LinearLayout settingsContainer;

    @Inject
    Bus bus;

    @Inject
    AnalyticsTracker gaTracker;

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Bounds of the bubble size range: 48dp and 64dp as converted by DensityUtils.dpToPx, fixed at
     * construction. They map the stored bubble size onto seek bar progress.
     */
    final float smallSize;
    final float largeSize;

    BoundedFrameLayout containerView;
    boolean seekBarHighlighted = false;

    public SettingsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        smallSize = DensityUtils.dpToPx(context, 48f);
        largeSize = DensityUtils.dpToPx(context, 64f);
    }

    @Override
    protected void onFinishInflate() {
        // After the superclass finishes, members are injected from the hosting context. That
        // context must implement ObjectGraphHolder, or the cast throws ClassCastException. This
        // fills bus and gaTracker before any listener or onResume can use them.
        super.onFinishInflate();
        ((ObjectGraphHolder) getContext()).inject(this);
        // Views are bound only after inflation has finished, which is why all widget setup lives
        // in this method and not in the constructor.
        ButterKnife.inject(this);

        // Below API 18 (JELLY_BEAN_MR2) the notification switch is hidden, though its state and
        // listener are still set below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            toggleNotifications.setVisibility(View.GONE);
        }

        headerTitle.setText(R.string.settings);

        // Stored bubble size mapped onto the seek bar's progress range
        int bubbleSizePercent = BubbleUtils.toPercent(BubbleUtils.getBubbleSize(getContext(), settingsHandler),
                smallSize, largeSize);

        // Progress is set before the listener is attached, so restoring the stored size does not
        // pass through SettingsSeekBarListener.
        seekBar.setProgress(bubbleSizePercent);
        seekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(this));

        boolean clipboardAssistantEnabled = settingsHandler.isClipboardAssistant();
        // Each switch gets its stored state before its listener. setChecked fires an attached
        // OnCheckedChangeListener, so the reverse order would log analytics and write the same
        // value back at startup.
        toggleClipboardAssistant.setChecked(clipboardAssistantEnabled);
        toggleClipboardAssistant.setOnCheckedChangeListener(SettingsClipboardAssistantListener.create(this));

        boolean recommendAppsEnabled = settingsHandler.isAppRecommendation();
        toggleAppRecommendation.setChecked(recommendAppsEnabled);
        toggleAppRecommendation.setOnCheckedChangeListener(SettingsAppRecommendationListener.create(this));

        boolean notificationAlertsEnabled = settingsHandler.isNotificationAlert();
        toggleNotifications.setChecked(notificationAlertsEnabled);
        toggleNotifications.setOnCheckedChangeListener(SettingsNotificationAlertsListener.create(this));

        navigationButton.setImageResource(R.drawable.ic_arrow_back_white_18dp);

        // One 12dp inset, truncated to whole pixels, is shared by every placeholder icon so the
        // drawable sits inside its gray square.
        int padding = (int) DensityUtils.dpToPx(getContext(), 12f);

        themeColorLayout.titleView.setText(getContext().getString(R.string.theme_color));

        backgroundImageLayout.titleView.setText(getContext().getString(R.string.set_background_image));

        removeBackgroundImageLayout.titleView.setText(getContext().getString(R.string.remove_background_image));
        removeBackgroundImageLayout.iconView.setPadding(padding, padding, padding, padding);
        removeBackgroundImageLayout.iconView.setBackgroundColor(getResources().getColor(R.color.gray));
        removeBackgroundImageLayout.iconView.setImageResource(R.drawable.reset_image);

        iconColorLayout.titleView.setText(getContext().getString(R.string.icon_color));

        iconBackgroundImageLayout.titleView.setText(getContext().getString(R.string.set_icon_background_image));

        removeIconBackgroundImageLayout.titleView.setText(getContext().getString(R.string.remove_icon_background_image));
        removeIconBackgroundImageLayout.iconView.setPadding(padding, padding, padding, padding);
        removeIconBackgroundImageLayout.iconView.setBackgroundColor(getResources().getColor(R.color.gray));
        removeIconBackgroundImageLayout.iconView.setImageResource(R.drawable.reset_image);

        // The background and icon rows start as placeholders. onResume swaps in the saved image
        // and drops the padding when one exists.
        backgroundImageLayout.iconView.setBackgroundColor(getResources().getColor(R.color.gray));
        backgroundImageLayout.iconView.setPadding(padding, padding, padding, padding);
        backgroundImageLayout.iconView.setImageResource(R.drawable.empty_background);

        iconBackgroundImageLayout.iconView.setBackgroundColor(getResources().getColor(R.color.gray));
        iconBackgroundImageLayout.iconView.setPadding(padding, padding, padding, padding);
        iconBackgroundImageLayout.iconView.setImageResource(R.drawable.empty_icon);

        showTutorialLayout.iconView.setBackgroundColor(getResources().getColor(R.color.gray));
        showTutorialLayout.iconView.setPadding(padding, padding, padding, padding);
        showTutorialLayout.iconView.setImageResource(R.drawable.ic_more_horiz_grey600_18dp);
        showTutorialLayout.titleView.setText(getContext().getString(R.string.show_tutorial));

        giveFeedbackLayout.iconView.setBackgroundColor(getResources().getColor(R.color.gray));
        giveFeedbackLayout.iconView.setPadding(padding, padding, padding, padding);
        giveFeedbackLayout.iconView.setImageResource(R.drawable.sms);
        giveFeedbackLayout.titleView.setText(getContext().getString(R.string.give_feedback));

        showRateLayout.iconView.setPadding(padding, padding, padding, padding);
        showRateLayout.iconView.setBackgroundColor(getResources().getColor(R.color.gray));
        showRateLayout.iconView.setImageResource(R.drawable.star);
        showRateLayout.titleView.setText(getContext().getString(R.string.show_rate));

        // The switch shows the theme name as its label instead of on/off text, and
        // onLightThemeChanged keeps that label in step with the state.
        boolean isLightTheme = settingsHandler.isLightTheme();
        toggleTheme.setTextOff("");
        toggleTheme.setTextOn("");
        toggleTheme.setText(isLightTheme ? R.string.light_theme : R.string.dark_theme);
        toggleTheme.setChecked(isLightTheme);
        toggleTheme.setOnCheckedChangeListener(SettingsLightThemeListener.create(this));

        // The swatches and header are drawn from the stored colors once all views are bound. The
        // same two calls run again on a theme change, and one of them runs after a color is saved.
        refreshThemeColor();
        refreshIconColor();
    }

    /**
     * Reached through the listener created in onFinishInflate. It tracks the toggle, sends the new
     * state as the "enabled" parameter (for example "true"), then saves it.
     */
    void onClipboardAssistantChanged(CompoundButton compoundButton, boolean isChecked) {
        Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"));

        Map<String, String> params = new HashMap<>();
        params.put("enabled", String.valueOf(isChecked));
        gaTracker.sendEventWithParams("Settings", "Toggle clipboard assistant", params);

        settingsHandler.setClipboardAssistant(isChecked);
    }

    void onAppRecommendationChanged(CompoundButton compoundButton, boolean isChecked) {
        Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"));

        Map<String, String> params = new HashMap<>();
        params.put("enabled", String.valueOf(isChecked));
        gaTracker.sendEventWithParams("Settings", "Toggle application recommendation", params);

        settingsHandler.setAppRecommendation(isChecked);
        // Every change through this switch also records that it was set by hand, whether it was
        // turned on or off.
        settingsHandler.setAppRecommendationManualToggle(true);
    }

    void onNotificationAlertsChanged(CompoundButton compoundButton, boolean isChecked) {
        Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"));

        Map<String, String> params = new HashMap<>();
        params.put("enabled", String.valueOf(isChecked));
        gaTracker.sendEventWithParams("Settings", "Toggle notification alerts", params);

        settingsHandler.setNotificationAlert(isChecked);
    }

    /**
     * The new value is saved and this panel's label, swatches and header are redrawn before
     * ThemeChangedEvent goes out to other bus subscribers.
     */
    void onLightThemeChanged(CompoundButton compoundButton, boolean isChecked) {
        Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"));

        Map<String, String> params = new HashMap<>();
        params.put("enabled", String.valueOf(isChecked));
        gaTracker.sendEventWithParams("Settings", "Toggle light theme", params);

        settingsHandler.setLightTheme(isChecked);
        toggleTheme.setText(isChecked ? R.string.light_theme : R.string.dark_theme);
        refreshThemeColor();
        refreshIconColor();
        bus.post(new ThemeChangedEvent(isChecked));
    }

    @Override
    public void onResume() {
        // Paired with unregister in onPause. Otto rejects unregistering an object that is not
        // registered, so the two calls must stay balanced. Only while registered does this panel
        // receive ColorSavedEvent.
        bus.register(this);

        // Runs only when a saved background exists. The padding goes to zero so the image fills
        // the square, and Picasso loads background.png from the app's external files directory,
        // resized to a 48dp square and center-cropped. Without a saved image, the placeholder from
        // onFinishInflate or from the reset handler stays.
        if (!WidgetImages.lacksBackground(getContext())) {
            backgroundImageLayout.iconView.setPadding(0, 0, 0, 0);

            int imageSize = (int) DensityUtils.dpToPx(getContext(), 48f);
            File backgroundPath = new File(getContext().getExternalFilesDir(null), "background.png");
            com.squareup.picasso.Picasso.with(getContext())
                    .load(backgroundPath)
                    .resize(imageSize, imageSize)
                    .centerCrop()
                    .into(backgroundImageLayout.iconView);
        }

        // Same load for the saved icon image, from icon.png.
        if (!WidgetImages.lacksIcon(getContext())) {
            iconBackgroundImageLayout.iconView.setPadding(0, 0, 0, 0);

            int imageSize = (int) DensityUtils.dpToPx(getContext(), 48f);
            File iconPath = new File(getContext().getExternalFilesDir(null), "icon.png");
            com.squareup.picasso.Picasso.with(getContext())
                    .load(iconPath)
                    .resize(imageSize, imageSize)
                    .centerCrop()
                    .into(iconBackgroundImageLayout.iconView);
        }

        // Sent on every resume, not only on first display.
        gaTracker.sendScreenView("Settings");
    }

    @Override
    public void onPause() {
        bus.unregister(this);
    }

    @OnClick(R.id.header_back_button)
    void onHeaderBackButtonClick(View v) {
        // This panel does not navigate back itself; whichever bus subscriber handles
        // BackPressedEvent does.
        bus.post(new BackPressedEvent());
    }

    @Override
    public boolean handlesBack() {
        return true;
    }

    @OnClick(R.id.remove_background_image)
    public void onResetBackgroundClick(View view) {
        // Deletes the saved file, then restores the same gray placeholder that onFinishInflate
        // sets, so the row matches the no-image state. BackgroundChangedEvent then tells other
        // subscribers the background is gone.
        Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"));

        WidgetImages.deleteBackground(getContext());

        gaTracker.sendEventWithParams("Settings", "Background image reset", null);

        int padding = (int) DensityUtils.dpToPx(getContext(), 12f);
        backgroundImageLayout.iconView.setBackgroundColor(getResources().getColor(R.color.gray));
        backgroundImageLayout.iconView.setPadding(padding, padding, padding, padding);
        backgroundImageLayout.iconView.setImageResource(R.drawable.empty_background);

        bus.post(new BackgroundChangedEvent());
    }

    /**
     * Mirrors the background reset but posts IconRemovedEvent rather than BackgroundChangedEvent.
     */
    @OnClick(R.id.remove_icon_background_image)
    public void onRemoveIcon(View view) {
        Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"));

        WidgetImages.deleteIcon(getContext());

        gaTracker.sendEventWithParams("Settings", "Icon image reset", null);

        int padding = (int) DensityUtils.dpToPx(getContext(), 12f);
        iconBackgroundImageLayout.iconView.setBackgroundColor(getResources().getColor(R.color.gray));
        iconBackgroundImageLayout.iconView.setPadding(padding, padding, padding, padding);
        iconBackgroundImageLayout.iconView.setImageResource(R.drawable.empty_icon);

        bus.post(new IconRemovedEvent());
    }

    @OnClick(R.id.background_image)
    public void onChangeBackgroundClick(View view) {
        Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"));

        // FLAG_ACTIVITY_NEW_TASK is needed when the context starting the activity is not an
        // Activity. requestId 1002 separates this request from the icon request, which uses 1003.
        Intent intent = new Intent(getContext(), ActionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("requestId", 1002);

        getContext().startActivity(intent);

        // Posted right after the activity is launched, not when it returns.
        bus.post(new ActionCompletedEvent());
    }

    @OnClick(R.id.icon_background_image)
    public void onChangeIconBackgroundClick(View view) {
        Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"));

        Intent intent = new Intent(getContext(), ActionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("requestId", 1003);

        getContext().startActivity(intent);

        bus.post(new ActionCompletedEvent());
    }

    /**
     * The second argument is the picker type: 0 for the theme color, 1 for the icon color.
     * onEvent(ColorSavedEvent) branches on the same values.
     */
    @OnClick(R.id.theme_color)
    public void onThemeColorClick(View view) {
        Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"));

        bus.post(new ColorPickerEvent(R.string.theme_color, 0));
    }

    @OnClick(R.id.icon_color)
    public void onIconColorClick(View view) {
        Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"));

        bus.post(new ColorPickerEvent(R.string.icon_color, 1));
    }

    @OnClick(R.id.give_feedback)
    public void onGiveFeedbackClick(View view) {
        // ACTION_SENDTO with a mailto URI limits handlers to email apps. The chooser, not the
        // inner intent, is what gets started, so the new-task flag goes on the chooser.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "contact@app.example", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, getContext().getString(R.string.feedback_subject));

        Intent chooser = Intent.createChooser(intent, getContext().getString(R.string.send_feedback));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(chooser);

        bus.post(new ActionCompletedEvent());
    }

    @OnClick(R.id.show_rate)
    public void onShowRateClick(View view) {
        bus.post(new ShowRateEvent());
    }

    @OnClick(R.id.show_tutorial)
    public void onShowTutorialClick(View view) {
        Intent intent = new Intent(getContext(), TutorialActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);

        bus.post(new ActionCompletedEvent());
    }

    @Subscribe
    public void onEvent(ColorSavedEvent event) {
        // Any type other than 0 or 1 is ignored. Only a theme color save is sent to analytics.
        if (event.type == 0) {
            gaTracker.sendEventWithParams("Settings", "Theme color set", null);

            refreshThemeColor();
        } else if (event.type == 1) {
            refreshIconColor();
        }
    }

    private void refreshThemeColor() {
        // Color.parseColor accepts strings such as "#3F51B5" or "#AARRGGBB" and throws
        // IllegalArgumentException otherwise, so the stored string must be in that form. The
        // header and card backgrounds are then recomputed from the same settings.
        String hex = settingsHandler.getColor();
        themeColorLayout.iconView.setBackgroundColor(Color.parseColor(hex));

        WidgetImages.applyColorBackground(settingsHandler, getContext(), headerBackground);

        setCardBackgroundColor(WidgetImages.resolveBackgroundColor(getContext(), settingsHandler));
    }

    private void refreshIconColor() {
        String hex = settingsHandler.getIconColor();
        // Unlike the theme color, an icon color change redraws only this swatch.
        iconColorLayout.iconView.setBackgroundColor(Color.parseColor(hex));
    }

    public void setContainerView(BoundedFrameLayout containerView) {
        this.containerView = containerView;
    }

}

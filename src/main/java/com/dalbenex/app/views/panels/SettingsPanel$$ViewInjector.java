/*
 * Binds the settings panel's views from a view source and detaches them again. inject looks up
 * each id with findRequiredView, casts it with castView into the matching SettingsPanel field, and
 * for clickable rows also installs a listener object built from this injector and the target.
 * reset later clears the same fields. The two Object-typed overrides are the entry points: they
 * cast and delegate to the typed overloads, so a target that is not a SettingsPanel fails with a
 * ClassCastException before any lookup.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dalbenex.app.R;

public class SettingsPanel$$ViewInjector implements Injector {
  /**
   * Untyped entry point. The cast here lets the typed overload below assign the panel's fields
   * directly.
   */
  @Override public void inject(Finder finder, Object target, Object source) {
    inject(finder, (SettingsPanel) target, source);
  }

  @Override public void reset(Object target) {
    reset((SettingsPanel) target);
  }

  /**
   * Lookups run in field order and stop at the first failure. findRequiredView throws when the id
   * is absent from source, and castView throws when the found view is not of the field's type. A
   * layout missing one id therefore leaves the earlier fields set and the later ones null. The
   * description strings only feed those error messages.
   */
  public void inject(final Finder finder, final SettingsPanel target, Object source) {
    // Reused for every row that needs both a field and a click listener, so each such view is
    // looked up only once.
    View view;
    target.headerBackground = finder.castView(finder.findRequiredView(source, R.id.header_background, "field 'headerBackground'"), R.id.header_background, "field 'headerBackground'");
    target.headerTitle = finder.castView(finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'"), R.id.header_title, "field 'headerTitle'");
    // The description names both the field and the click method, because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.header_back_button, "field 'navigationButton' and method 'onHeaderBackButtonClick'");
    target.navigationButton = finder.castView(view, R.id.header_back_button, "field 'navigationButton'");
    // The listener is built from this injector and the target and attached to the view itself, so
    // it stays on the view even after reset clears the field.
    view.setOnClickListener(new SettingsBackClickListener(this, target));
    target.seekBar = finder.castView(finder.findRequiredView(source, R.id.floating_icon_seek_bar, "field 'seekBar'"), R.id.floating_icon_seek_bar, "field 'seekBar'");
    target.toggleTheme = finder.castView(finder.findRequiredView(source, R.id.toggle_theme, "field 'toggleTheme'"), R.id.toggle_theme, "field 'toggleTheme'");
    view = finder.findRequiredView(source, R.id.theme_color, "field 'themeColorLayout' and method 'onThemeColorClick'");
    target.themeColorLayout = finder.castView(view, R.id.theme_color, "field 'themeColorLayout'");
    view.setOnClickListener(new SettingsThemeColorClickListener(this, target));
    view = finder.findRequiredView(source, R.id.background_image, "field 'backgroundImageLayout' and method 'onChangeBackgroundClick'");
    target.backgroundImageLayout = finder.castView(view, R.id.background_image, "field 'backgroundImageLayout'");
    view.setOnClickListener(new SettingsChangeBackgroundClickListener(this, target));
    view = finder.findRequiredView(source, R.id.remove_background_image, "field 'removeBackgroundImageLayout' and method 'onResetBackgroundClick'");
    target.removeBackgroundImageLayout = finder.castView(view, R.id.remove_background_image, "field 'removeBackgroundImageLayout'");
    view.setOnClickListener(new SettingsResetBackgroundClickListener(this, target));
    view = finder.findRequiredView(source, R.id.icon_color, "field 'iconColorLayout' and method 'onIconColorClick'");
    target.iconColorLayout = finder.castView(view, R.id.icon_color, "field 'iconColorLayout'");
    view.setOnClickListener(new SettingsIconColorClickListener(this, target));
    view = finder.findRequiredView(source, R.id.icon_background_image, "field 'iconBackgroundImageLayout' and method 'onChangeIconBackgroundClick'");
    target.iconBackgroundImageLayout = finder.castView(view, R.id.icon_background_image, "field 'iconBackgroundImageLayout'");
    view.setOnClickListener(new SettingsChangeIconBackgroundClickListener(this, target));
    view = finder.findRequiredView(source, R.id.remove_icon_background_image, "field 'removeIconBackgroundImageLayout' and method 'onRemoveIcon'");
    target.removeIconBackgroundImageLayout = finder.castView(view, R.id.remove_icon_background_image, "field 'removeIconBackgroundImageLayout'");
    view.setOnClickListener(new SettingsRemoveIconClickListener(this, target));
    // Switches and the seek bar get only field bindings here; SettingsPanel attaches their change
    // listeners itself in onFinishInflate.
    target.toggleClipboardAssistant = finder.castView(finder.findRequiredView(source, R.id.toggle_clipboard_assistant, "field 'toggleClipboardAssistant'"), R.id.toggle_clipboard_assistant, "field 'toggleClipboardAssistant'");
    target.toggleAppRecommendation = finder.castView(finder.findRequiredView(source, R.id.toggle_app_recommendation, "field 'toggleAppRecommendation'"), R.id.toggle_app_recommendation, "field 'toggleAppRecommendation'");
    target.toggleNotifications = finder.castView(finder.findRequiredView(source, R.id.toggle_notification_alerts, "field 'toggleNotifications'"), R.id.toggle_notification_alerts, "field 'toggleNotifications'");
    view = finder.findRequiredView(source, R.id.show_tutorial, "field 'showTutorialLayout' and method 'onShowTutorialClick'");
    target.showTutorialLayout = finder.castView(view, R.id.show_tutorial, "field 'showTutorialLayout'");
    view.setOnClickListener(new SettingsShowTutorialClickListener(this, target));
    view = finder.findRequiredView(source, R.id.give_feedback, "field 'giveFeedbackLayout' and method 'onGiveFeedbackClick'");
    target.giveFeedbackLayout = finder.castView(view, R.id.give_feedback, "field 'giveFeedbackLayout'");
    view.setOnClickListener(new SettingsFeedbackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.show_rate, "field 'showRateLayout' and method 'onShowRateClick'");
    target.showRateLayout = finder.castView(view, R.id.show_rate, "field 'showRateLayout'");
    view.setOnClickListener(new SettingsShowRateClickListener(this, target));
    target.settingsContainer = finder.castView(finder.findRequiredView(source, R.id.settings_container, "field 'settingsContainer'"), R.id.settings_container, "field 'settingsContainer'");
  }

  /**
   * Clears every field that inject assigned, in the same order, so the panel no longer holds the
   * views. Click listeners set in inject remain on the views themselves.
   */
  public void reset(SettingsPanel target) {
    target.headerBackground = null;
    target.headerTitle = null;
    target.navigationButton = null;
    target.seekBar = null;
    target.toggleTheme = null;
    target.themeColorLayout = null;
    target.backgroundImageLayout = null;
    target.removeBackgroundImageLayout = null;
    target.iconColorLayout = null;
    target.iconBackgroundImageLayout = null;
    target.removeIconBackgroundImageLayout = null;
    target.toggleClipboardAssistant = null;
    target.toggleAppRecommendation = null;
    target.toggleNotifications = null;
    target.showTutorialLayout = null;
    target.giveFeedbackLayout = null;
    target.showRateLayout = null;
    target.settingsContainer = null;
  }
}

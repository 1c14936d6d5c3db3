/*
 * Binds MainPanel's view fields and click handlers to views found by id in an inflated layout. The
 * untyped inject and reset entry points cast the target and delegate to the typed overloads.
 * inject looks up every required view, casts it to its field's type and installs two click
 * listeners. reset clears the same view fields afterwards.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dalbenex.app.R;

public class MainPanel$$ViewInjector implements Injector {
  @Override public void inject(final Finder finder, final Object target, Object source) {
    inject(finder, (MainPanel) target, source);
  }

  @Override public void reset(Object target) {
    reset((MainPanel) target);
  }

  public void inject(final Finder finder, final MainPanel target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from source.
    // castView reuses that description if the view has a different type than the field.
    target.contactsContainer = finder.castView(finder.findRequiredView(source, R.id.container_contacts, "field 'contactsContainer'"), R.id.container_contacts, "field 'contactsContainer'");
    target.contactsView = finder.castView(finder.findRequiredView(source, R.id.scroller_contacts, "field 'contactsView'"), R.id.scroller_contacts, "field 'contactsView'");
    target.categoryPager = finder.castView(finder.findRequiredView(source, R.id.category_pager, "field 'categoryPager'"), R.id.category_pager, "field 'categoryPager'");
    target.pagerTabStrip = finder.castView(finder.findRequiredView(source, R.id.category_tab_strip, "field 'pagerTabStrip'"), R.id.category_tab_strip, "field 'pagerTabStrip'");
    target.headerBackground = finder.castView(finder.findRequiredView(source, R.id.header_background, "field 'headerBackground'"), R.id.header_background, "field 'headerBackground'");
    target.subactionsList = finder.castView(finder.findRequiredView(source, R.id.subactions_list, "field 'subactionsList'"), R.id.subactions_list, "field 'subactionsList'");
    // The back button is looked up once and serves as both the field and the click target, so its
    // description names both.
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onBackButtonClick'");
    target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'");
    view.setOnClickListener(
      new MainPanelBackClickListener(this, target)
    );
    target.optionsTitle = finder.castView(finder.findRequiredView(source, R.id.options_title, "field 'optionsTitle'"), R.id.options_title, "field 'optionsTitle'");
    target.tutorialOverlayLeft = finder.findRequiredView(source, R.id.tutorial_overlay_left, "field 'tutorialOverlayLeft'");
    target.tutorialOverlayRight = finder.findRequiredView(source, R.id.tutorial_overlay_right, "field 'tutorialOverlayRight'");
    target.tutorialText = finder.castView(finder.findRequiredView(source, R.id.tutorial_text, "field 'tutorialText'"), R.id.tutorial_text, "field 'tutorialText'");
    // The settings button has no field; it is found only to attach its click listener.
    view = finder.findRequiredView(source, R.id.settings_button, "method 'onSettingsButtonClick'");
    view.setOnClickListener(
      new MainPanelSettingsClickListener(this, target)
    );
  }

  /**
   * Only view fields are cleared; the click listeners set in inject stay on their views.
   */
  public void reset(MainPanel target) {
    target.contactsContainer = null;
    target.contactsView = null;
    target.categoryPager = null;
    target.pagerTabStrip = null;
    target.headerBackground = null;
    target.subactionsList = null;
    target.backButton = null;
    target.optionsTitle = null;
    target.tutorialOverlayLeft = null;
    target.tutorialOverlayRight = null;
    target.tutorialText = null;
  }
}

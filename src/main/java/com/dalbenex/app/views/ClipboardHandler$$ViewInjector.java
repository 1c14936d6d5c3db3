/*
 * Binds ClipboardHandler's seven view fields to views found by id in the inflated layout, and
 * wires the back button's click to onBackButtonClick; reset clears the same fields. Every lookup
 * is required, so a layout missing any of these ids fails inside inject instead of leaving a null
 * field.
 */
package com.dalbenex.app.views;

import android.view.View;

import butterknife.ButterKnife;

import com.dalbenex.app.R;

public class ClipboardHandler$$ViewInjector implements ButterKnife.Injector<com.dalbenex.app.views.ClipboardHandler> {
  /**
   * source is the view searched, which ClipboardHandler passes as its inflated root layout. target
   * is final because the anonymous click listener below captures it.
   */
  @Override public void inject(butterknife.ButterKnife.Finder finder, final com.dalbenex.app.views.ClipboardHandler target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.items_list, "field 'clipboardActionsView'");
    target.clipboardActionsView = finder.castView(view, R.id.items_list, "field 'clipboardActionsView'");
    view = finder.findRequiredView(source, R.id.clipboard_container, "field 'clipboardContainer'");
    target.clipboardContainer = finder.castView(view, R.id.clipboard_container, "field 'clipboardContainer'");
    view = finder.findRequiredView(source, R.id.expand_items_list, "field 'expandItemsList'");
    target.expandItemsList = finder.castView(view, R.id.expand_items_list, "field 'expandItemsList'");
    // The description names both the field and the method, so a missing back_button view reports
    // both bindings.
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onBackButtonClick'");
    target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap calls onBackButtonClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackButtonClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.clipboard_title, "field 'clipboardTitle'");
    target.clipboardTitle = finder.castView(view, R.id.clipboard_title, "field 'clipboardTitle'");
    view = finder.findRequiredView(source, R.id.expanded_title, "field 'expandedTitle'");
    target.expandedTitle = finder.castView(view, R.id.expanded_title, "field 'expandedTitle'");
    view = finder.findRequiredView(source, R.id.tutorial_overlay, "field 'tutorialOverlay'");
    target.tutorialOverlay = finder.castView(view, R.id.tutorial_overlay, "field 'tutorialOverlay'");
  }

  /**
   * Only the view fields are nulled; the click listener set in inject stays on the back button
   * view.
   */
  @Override public void reset(com.dalbenex.app.views.ClipboardHandler target) {
    target.clipboardActionsView = null;
    target.clipboardContainer = null;
    target.expandItemsList = null;
    target.backButton = null;
    target.clipboardTitle = null;
    target.expandedTitle = null;
    target.tutorialOverlay = null;
  }
}

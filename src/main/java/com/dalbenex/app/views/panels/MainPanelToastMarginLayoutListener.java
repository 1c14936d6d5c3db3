/*
 * Connects global layout callbacks to MainPanel.updateToastTopMargin, with the category container
 * fixed by create. The listener holds the panel and container strongly and runs on the UI thread
 * after each pass, so updateToastTopMargin always sees the container as last laid out.
 */
package com.dalbenex.app.views.panels;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Fires on each global layout pass while registered. Each time, updateToastTopMargin gets the
 * container captured at creation.
 */
final class MainPanelToastMarginLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  private final MainPanel owner;
  private final ViewGroup categoryContainer;

  private MainPanelToastMarginLayoutListener(MainPanel owner, ViewGroup categoryContainer) {
    this.owner = owner;
    this.categoryContainer = categoryContainer;
  }

  public static ViewTreeObserver.OnGlobalLayoutListener create(MainPanel owner, ViewGroup categoryContainer) {
    return new MainPanelToastMarginLayoutListener(owner, categoryContainer);
  }

  @Override
  public void onGlobalLayout() {
    this.owner.updateToastTopMargin(this.categoryContainer);
  }
}

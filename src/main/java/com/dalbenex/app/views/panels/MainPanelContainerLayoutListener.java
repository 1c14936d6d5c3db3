/*
 * Holds a MainPanel and a parent ViewGroup from create, and hands that parent to layoutContainer
 * on each global layout callback. It keeps both referenced while registered, and a layout change
 * made inside layoutContainer can cause a further pass and call.
 */
package com.dalbenex.app.views.panels;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Fires on every global layout pass while registered, so layoutContainer runs each time the
 * tree lays out, not just once.
 */
final class MainPanelContainerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  private final MainPanel owner;
  private final ViewGroup parent;

  private MainPanelContainerLayoutListener(MainPanel owner, ViewGroup parent) {
    this.owner = owner;
    this.parent = parent;
  }

  public static ViewTreeObserver.OnGlobalLayoutListener create(MainPanel owner, ViewGroup parent) {
    return new MainPanelContainerLayoutListener(owner, parent);
  }

  @Override
  public void onGlobalLayout() {
    this.owner.layoutContainer(this.parent);
  }
}

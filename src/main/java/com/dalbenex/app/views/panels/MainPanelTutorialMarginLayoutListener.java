/*
 * Passes one RelativeLayout.LayoutParams object, fixed by create, to
 * MainPanel.updateTutorialMargin on every global layout callback. Since the same params object is
 * passed each time, changes one call makes to it are seen by the next.
 */
package com.dalbenex.app.views.panels;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Forwards every global layout pass to MainPanel with the params captured at creation. It fires on
 * each pass until removed.
 */
final class MainPanelTutorialMarginLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  private final RelativeLayout.LayoutParams layoutParams;
  private final MainPanel panel;

  private MainPanelTutorialMarginLayoutListener(MainPanel panel, RelativeLayout.LayoutParams layoutParams) {
    this.panel = panel;
    this.layoutParams = layoutParams;
  }

  public static ViewTreeObserver.OnGlobalLayoutListener create(MainPanel panel, RelativeLayout.LayoutParams layoutParams) {
    return new MainPanelTutorialMarginLayoutListener(panel, layoutParams);
  }

  @Override public void onGlobalLayout() {
    panel.updateTutorialMargin(layoutParams);
  }
}

/*
 * Created only through create, it holds the MainPanel strongly and runs onTutorialRightClick on
 * the UI thread for each click on the view it is set on.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

/**
 * Undebounced click listener that passes the clicked view on to MainPanel.
 */
final class MainPanelTutorialRightClickListener implements View.OnClickListener {
  private final MainPanel panel;

  private MainPanelTutorialRightClickListener(MainPanel panel) {
    this.panel = panel;
  }

  public static View.OnClickListener create(MainPanel panel) {
    return new MainPanelTutorialRightClickListener(panel);
  }

  @Override public void onClick(View view) {
    panel.onTutorialRightClick(view);
  }
}

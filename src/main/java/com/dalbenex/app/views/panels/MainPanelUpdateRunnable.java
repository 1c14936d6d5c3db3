/*
 * Wraps MainPanel.refreshCategoryList in a Runnable built by create, so the list refresh happens
 * only when something runs the task.
 */
package com.dalbenex.app.views.panels;

final class MainPanelUpdateRunnable implements Runnable {
  private final MainPanel panel;

  private MainPanelUpdateRunnable(MainPanel panel) {
    this.panel = panel;
  }

  public static Runnable create(MainPanel panel) {
    return new MainPanelUpdateRunnable(panel);
  }

  @Override
  public void run() {
    this.panel.refreshCategoryList();
  }
}

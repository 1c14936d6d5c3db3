/*
 * Wraps MainPanel.refreshCategoryPager in a Runnable built by create, so the pager refresh happens
 * only when the task runs.
 */
package com.dalbenex.app.views.panels;

final class MainPanelRefreshRunnable implements Runnable {
  private final MainPanel owner;

  private MainPanelRefreshRunnable(MainPanel owner) {
    this.owner = owner;
  }

  public static Runnable create(MainPanel owner) {
    return new MainPanelRefreshRunnable(owner);
  }

  @Override
  public void run() {
    this.owner.refreshCategoryPager();
  }
}

/*
 * Calls SearchPanel.simulateTap when run, so posting it to a handler delays the simulated tap
 * until then.
 */
package com.dalbenex.app.views.panels;

final class SearchPanelRunnable implements Runnable {
  private final SearchPanel panel;

  private SearchPanelRunnable(SearchPanel panel) {
    this.panel = panel;
  }

  public static Runnable create(SearchPanel panel) {
    return new SearchPanelRunnable(panel);
  }

  @Override public void run() {
    panel.simulateTap();
  }
}

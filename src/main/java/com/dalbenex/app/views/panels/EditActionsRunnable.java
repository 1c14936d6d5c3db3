package com.dalbenex.app.views.panels;

import java.util.List;

/**
 * Captures position and list at creation, then passes them to loadAndShow when run, not when
 * posted.
 */
final class EditActionsRunnable implements Runnable {
  private final int position;
  private final List items;
  private final EditActionsPanel panel;

  private EditActionsRunnable(EditActionsPanel panel, int position, List items) {
    this.panel = panel;
    this.position = position;
    this.items = items;
  }

  public static Runnable create(EditActionsPanel panel, int position, List items) {
    return new EditActionsRunnable(panel, position, items);
  }

  @Override public void run() {
    panel.loadAndShow(position, items);
  }
}

package com.dalbenex.app.views.panels;

import java.util.List;

/**
 * Captures type and list at creation, then passes them to loadAndShow when run, not when
 * posted.
 */
final class EditActionsRunnable implements Runnable {
  private final int type;
  private final List selectedActions;
  private final EditActionsPanel panel;

  private EditActionsRunnable(EditActionsPanel panel, int type, List selectedActions) {
    this.panel = panel;
    this.type = type;
    this.selectedActions = selectedActions;
  }

  public static Runnable create(EditActionsPanel panel, int type, List selectedActions) {
    return new EditActionsRunnable(panel, type, selectedActions);
  }

  @Override public void run() {
    panel.loadAndShow(type, selectedActions);
  }
}

package com.dalbenex.app.views.panels;

import java.util.List;

/**
 * Passes actions, eligible and index to showAdapter when run. All three are fixed at
 * creation, and the lists are held by reference.
 */
final class EditActionsUpdateRunnable implements Runnable {
  private final EditActionsPanel panel;
  private final List actions;
  private final List eligible;
  private final int index;

  private EditActionsUpdateRunnable(EditActionsPanel panel, List actions, List eligible, int index) {
    this.panel = panel;
    this.actions = actions;
    this.eligible = eligible;
    this.index = index;
  }

  public static Runnable create(EditActionsPanel panel, List actions, List eligible, int index) {
    return new EditActionsUpdateRunnable(panel, actions, eligible, index);
  }

  @Override
  public void run() {
    this.panel.showAdapter(this.actions, this.eligible, this.index);
  }
}

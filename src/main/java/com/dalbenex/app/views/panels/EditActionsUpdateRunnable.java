package com.dalbenex.app.views.panels;

import java.util.List;

/**
 * Passes selectedActions, allActions and type to showAdapter when run. All three are fixed at
 * creation, and the lists are held by reference.
 */
final class EditActionsUpdateRunnable implements Runnable {
  private final EditActionsPanel panel;
  private final List selectedActions;
  private final List allActions;
  private final int type;

  private EditActionsUpdateRunnable(EditActionsPanel panel, List selectedActions, List allActions, int type) {
    this.panel = panel;
    this.selectedActions = selectedActions;
    this.allActions = allActions;
    this.type = type;
  }

  public static Runnable create(EditActionsPanel panel, List selectedActions, List allActions, int type) {
    return new EditActionsUpdateRunnable(panel, selectedActions, allActions, type);
  }

  @Override
  public void run() {
    this.panel.showAdapter(this.selectedActions, this.allActions, this.type);
  }
}

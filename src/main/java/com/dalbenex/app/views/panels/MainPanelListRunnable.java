package com.dalbenex.app.views.panels;

import java.util.List;

/**
 * Applies contacts with maxSize and topActions fixed at creation. The list is shared by reference,
 * so edits made before run() show.
 */
final class MainPanelListRunnable implements Runnable {
  private final MainPanel owner;
  private final List contacts;
  private final int maxSize;
  private final int topActions;

  private MainPanelListRunnable(MainPanel owner, List contacts, int maxSize, int topActions) {
    this.owner = owner;
    this.contacts = contacts;
    this.maxSize = maxSize;
    this.topActions = topActions;
  }

  public static Runnable create(MainPanel owner, List contacts, int maxSize, int topActions) {
    return new MainPanelListRunnable(owner, contacts, maxSize, topActions);
  }

  @Override
  public void run() {
    this.owner.applyCategories(this.contacts, this.maxSize, this.topActions);
  }
}

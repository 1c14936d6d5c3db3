package com.dalbenex.app.views.panels;

import java.util.List;

/**
 * Applies categories with itemHeight and bottomMargin fixed at creation. The list is shared by reference,
 * so edits made before run() show.
 */
final class MainPanelListRunnable implements Runnable {
  private final MainPanel owner;
  private final List categories;
  private final int itemHeight;
  private final int bottomMargin;

  private MainPanelListRunnable(MainPanel owner, List categories, int itemHeight, int bottomMargin) {
    this.owner = owner;
    this.categories = categories;
    this.itemHeight = itemHeight;
    this.bottomMargin = bottomMargin;
  }

  public static Runnable create(MainPanel owner, List categories, int itemHeight, int bottomMargin) {
    return new MainPanelListRunnable(owner, categories, itemHeight, bottomMargin);
  }

  @Override
  public void run() {
    this.owner.applyCategories(this.categories, this.itemHeight, this.bottomMargin);
  }
}

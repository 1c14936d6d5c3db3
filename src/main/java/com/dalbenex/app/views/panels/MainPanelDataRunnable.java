/*
 * Turns a postCategoryItem call into a Runnable that can run later. Instances come only from
 * create, because the constructor is private.
 */
package com.dalbenex.app.views.panels;

import com.dalbenex.app.data.CategoryGroup;

/**
 * Hands the CategoryGroup captured at creation to postCategoryItem when the task runs.
 */
final class MainPanelDataRunnable implements Runnable {
  private final MainPanel owner;
  /**
   * Held by reference, so postCategoryItem receives this group's contents as they are when run()
   * executes, not as they were at creation.
   */
  private final CategoryGroup category;

  private MainPanelDataRunnable(MainPanel owner, CategoryGroup category) {
    this.owner = owner;
    this.category = category;
  }

  public static Runnable create(MainPanel owner, CategoryGroup category) {
    return new MainPanelDataRunnable(owner, category);
  }

  @Override
  public void run() {
    this.owner.postCategoryItem(this.category);
  }
}

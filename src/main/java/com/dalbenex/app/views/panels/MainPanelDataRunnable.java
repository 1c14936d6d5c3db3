package com.dalbenex.app.views.panels;

import com.dalbenex.app.data.CategoryGroup;

/**
 * Hands the CategoryGroup captured at creation to postCategoryItem when the task runs.
 */
final class MainPanelDataRunnable implements Runnable {
  private final MainPanel owner;
  private final CategoryGroup contact;

  private MainPanelDataRunnable(MainPanel owner, CategoryGroup contact) {
    this.owner = owner;
    this.contact = contact;
  }

  public static Runnable create(MainPanel owner, CategoryGroup contact) {
    return new MainPanelDataRunnable(owner, contact);
  }

  @Override
  public void run() {
    this.owner.postCategoryItem(this.contact);
  }
}

package com.dalbenex.app.views.panels;

import com.dalbenex.app.utils.ResultCallback;

import java.util.List;

/**
 * Forwards the result, cast unchecked to List, together with the itemHeight and bottomMargin captured
 * at creation. A non-List result throws.
 */
final class MainPanelListCallback implements ResultCallback {
  private final MainPanel owner;
  private final int itemHeight;
  private final int bottomMargin;

  private MainPanelListCallback(MainPanel owner, int itemHeight, int bottomMargin) {
    this.owner = owner;
    this.itemHeight = itemHeight;
    this.bottomMargin = bottomMargin;
  }

  public static ResultCallback create(MainPanel owner, int itemHeight, int bottomMargin) {
    return new MainPanelListCallback(owner, itemHeight, bottomMargin);
  }

  @Override
  public void onResult(Object result) {
    this.owner.postCategoryContacts(this.itemHeight, this.bottomMargin, (List) result);
  }
}

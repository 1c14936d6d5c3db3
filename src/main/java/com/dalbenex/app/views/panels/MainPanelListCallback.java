package com.dalbenex.app.views.panels;

import com.dalbenex.app.utils.ResultCallback;

import java.util.List;

/**
 * Forwards the result, cast unchecked to List, together with the maxSize and topActions captured
 * at creation. A non-List result throws.
 */
final class MainPanelListCallback implements ResultCallback {
  private final MainPanel owner;
  private final int maxSize;
  private final int topActions;

  private MainPanelListCallback(MainPanel owner, int maxSize, int topActions) {
    this.owner = owner;
    this.maxSize = maxSize;
    this.topActions = topActions;
  }

  public static ResultCallback create(MainPanel owner, int maxSize, int topActions) {
    return new MainPanelListCallback(owner, maxSize, topActions);
  }

  @Override
  public void onResult(Object result) {
    this.owner.postCategoryContacts(this.maxSize, this.topActions, (List) result);
  }
}

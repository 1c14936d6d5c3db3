/*
 * Casts a ResultCallback result to CategoryGroup and hands it to MainPanel.updateContactActions. A
 * result of any other type throws ClassCastException, and null passes through unchanged.
 */
package com.dalbenex.app.views.panels;

import com.dalbenex.app.data.CategoryGroup;
import com.dalbenex.app.utils.ResultCallback;

final class MainPanelDataCallback implements ResultCallback {
  private final MainPanel panel;

  private MainPanelDataCallback(MainPanel panel) {
    this.panel = panel;
  }

  public static ResultCallback create(MainPanel panel) {
    return new MainPanelDataCallback(panel);
  }

  @Override
  public void onResult(Object result) {
    this.panel.updateContactActions((CategoryGroup) result);
  }
}

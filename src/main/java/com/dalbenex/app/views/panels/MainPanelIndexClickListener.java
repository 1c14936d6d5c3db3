/*
 * Binds a fixed index to a click listener. Each tapped view then calls selectCategory with that
 * index and the clicked view, and create builds one such listener per index.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

final class MainPanelIndexClickListener implements View.OnClickListener {
  private final MainPanel owner;
  private final int index;

  private MainPanelIndexClickListener(MainPanel owner, int index) {
    this.owner = owner;
    this.index = index;
  }

  public static View.OnClickListener create(MainPanel owner, int index) {
    return new MainPanelIndexClickListener(owner, index);
  }

  @Override
  public void onClick(View v) {
    this.owner.selectCategory(this.index, v);
  }
}

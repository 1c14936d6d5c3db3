package com.dalbenex.app.views.panels;

import android.view.View;

/**
 * Routes a click, with its view, to onTutorialLeftClick for the owner captured at creation.
 */
final class MainPanelClickListener2 implements View.OnClickListener {
  private final MainPanel owner;

  private MainPanelClickListener2(MainPanel owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(MainPanel owner) {
    return new MainPanelClickListener2(owner);
  }

  @Override
  public void onClick(View v) {
    this.owner.onTutorialLeftClick(v);
  }
}

/*
 * Click listener made only through create; it keeps a strong reference to its MainPanel and passes
 * each clicked view on unchanged, with no debouncing.
 */
package com.dalbenex.app.views.panels;

import android.view.View;

/**
 * Routes a click, with its view, to onTutorialLeftClick for the owner captured at creation.
 */
final class MainPanelTutorialLeftClickListener implements View.OnClickListener {
  private final MainPanel owner;

  private MainPanelTutorialLeftClickListener(MainPanel owner) {
    this.owner = owner;
  }

  public static View.OnClickListener create(MainPanel owner) {
    return new MainPanelTutorialLeftClickListener(owner);
  }

  @Override
  public void onClick(View v) {
    this.owner.onTutorialLeftClick(v);
  }
}

/*
 * Hides the subactions list when its hide animation ends, so the list is drawn for the whole
 * animation and stays invisible afterwards.
 */
package com.dalbenex.app.views.panels;

import android.view.View;
import android.view.animation.Animation;

import com.dalbenex.app.utils.animation.AppAnimationListener;

class MainPanelSubactionsHideListener extends AppAnimationListener {
  final MainPanel panel;
  MainPanelSubactionsHideListener(MainPanel panel) {
    this.panel = panel;
  }
  @Override public void onAnimationEnd(Animation animation) {
    panel.subactionsList.setVisibility(View.INVISIBLE);
  }
}

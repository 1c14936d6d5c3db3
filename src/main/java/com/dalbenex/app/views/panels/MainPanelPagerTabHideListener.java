/*
 * Hides the pager tab strip once its hide animation completes; INVISIBLE rather than GONE keeps
 * the strip's space in the layout.
 */
package com.dalbenex.app.views.panels;

import android.view.View;
import android.view.animation.Animation;

import com.dalbenex.app.utils.animation.AppAnimationListener;

class MainPanelPagerTabHideListener extends AppAnimationListener {
  final MainPanel panel;
  MainPanelPagerTabHideListener(MainPanel panel) {
    this.panel = panel;
  }
  @Override public void onAnimationEnd(Animation animation) {
    panel.pagerTabStrip.setVisibility(View.INVISIBLE);
  }
}

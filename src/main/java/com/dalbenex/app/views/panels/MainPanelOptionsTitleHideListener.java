/*
 * Sets the options title to INVISIBLE at the end of its hide animation, so the title is not cut
 * off halfway through the animation.
 */
package com.dalbenex.app.views.panels;

import android.view.View;
import android.view.animation.Animation;

import com.dalbenex.app.utils.animation.AppAnimationListener;

class MainPanelOptionsTitleHideListener extends AppAnimationListener {
  final MainPanel panel;
  MainPanelOptionsTitleHideListener(MainPanel panel) {
    this.panel = panel;
  }
  @Override public void onAnimationEnd(Animation animation) {
    panel.optionsTitle.setVisibility(View.INVISIBLE);
  }
}

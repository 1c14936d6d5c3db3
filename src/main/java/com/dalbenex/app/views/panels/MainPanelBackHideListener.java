/*
 * Makes the main panel's back button invisible only once its hide animation ends, so the animation
 * stays visible while it plays.
 */
package com.dalbenex.app.views.panels;

import android.view.View;
import android.view.animation.Animation;

import com.dalbenex.app.utils.animation.AppAnimationListener;

class MainPanelBackHideListener extends AppAnimationListener {
  final MainPanel panel;
  MainPanelBackHideListener(MainPanel panel) {
    this.panel = panel;
  }
  @Override public void onAnimationEnd(Animation animation) {
    panel.backButton.setVisibility(View.INVISIBLE);
  }
}

/*
 * Hides the category pager only when its hide animation finishes; INVISIBLE keeps the pager's
 * layout space, so surrounding views do not shift.
 */
package com.dalbenex.app.views.panels;

import android.view.View;
import android.view.animation.Animation;

import com.dalbenex.app.utils.animation.AppAnimationListener;

class MainPanelCategoryHideListener extends AppAnimationListener {
  final MainPanel panel;
  MainPanelCategoryHideListener(MainPanel panel) {
    this.panel = panel;
  }
  @Override public void onAnimationEnd(Animation animation) {
    panel.categoryPager.setVisibility(View.INVISIBLE);
  }
}

package com.dalbenex.app.views;

import android.animation.Animator;
import android.view.View;

import com.dalbenex.app.views.panels.Panel;
import com.dalbenex.app.utils.ViewUtils;
import com.dalbenex.app.utils.animation.AppAnimatorListener;

class PanelSwapAnimationListener extends AppAnimatorListener {
	final Panel panel;
	final Panel parentPanel;
	final WidgetHandler handler;

	PanelSwapAnimationListener(WidgetHandler handler, Panel panel, Panel parentPanel) {
		this.handler = handler;
		this.panel = panel;
		this.parentPanel = parentPanel;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Restores the pushed panel's layer type and leaves its parent panel invisible.
		// currentAnimator is cleared once the swap ends.
		ViewUtils.setLayerType(this.panel, View.LAYER_TYPE_NONE);
		this.parentPanel.setVisibility(View.INVISIBLE);
		this.handler.currentAnimator = null;
	}
}

/*
 * Once a panel's removal animation ends, puts the container's layer type back to none, takes the
 * panel out of the container and then pauses it.
 */
package com.dalbenex.app.views;

import android.animation.Animator;
import android.view.View;

import com.dalbenex.app.views.panels.Panel;
import com.dalbenex.app.utils.ViewUtils;
import com.dalbenex.app.utils.animation.AppAnimatorListener;

class PanelRemoveAnimationListener extends AppAnimatorListener {
	final Panel panel;
	final WidgetHandler handler;

	PanelRemoveAnimationListener(WidgetHandler handler, Panel panel) {
		this.handler = handler;
		this.panel = panel;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		ViewUtils.setLayerType(this.handler.containerView, View.LAYER_TYPE_NONE);
		// The panel is detached before onPause runs, so it is already off screen when it pauses.
		this.handler.containerView.removeView(this.panel);
		this.panel.onPause();
	}
}

package com.dalbenex.app.views;

import android.animation.Animator;
import android.view.View;

import com.dalbenex.app.views.panels.Panel;
import com.dalbenex.app.utils.ViewUtils;
import com.dalbenex.app.utils.animation.AppAnimatorListener;

class PanelSwapAnimationListener extends AppAnimatorListener {
	final Panel outgoing;
	final Panel incoming;
	final WidgetHandler handler;

	PanelSwapAnimationListener(WidgetHandler handler, Panel outgoing, Panel incoming) {
		this.handler = handler;
		this.outgoing = outgoing;
		this.incoming = incoming;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// Restores the outgoing panel's layer type and leaves the incoming one invisible.
		// currentAnimator is cleared once the swap ends.
		ViewUtils.setLayerType(this.outgoing, View.LAYER_TYPE_NONE);
		this.incoming.setVisibility(View.INVISIBLE);
		this.handler.currentAnimator = null;
	}
}

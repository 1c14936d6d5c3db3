/*
 * When a panel's show or hide animation ends, resets the container's layer type, runs the optional
 * follow-up runnable, then tells the panel on top of the handler's stack about its visibility.
 */
package com.dalbenex.app.views;

import android.view.View;
import android.view.animation.Animation;

import com.dalbenex.app.utils.ViewUtils;
import com.dalbenex.app.utils.animation.AppAnimationListener;

class PanelShowAnimationListener extends AppAnimationListener {
	final WidgetHandler handler;
	final Runnable runnable;
	final boolean showing;

	PanelShowAnimationListener(WidgetHandler handler, Runnable runnable, boolean showing) {
		this.handler = handler;
		this.runnable = runnable;
		this.showing = showing;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		ViewUtils.setLayerType(this.handler.containerView, View.LAYER_TYPE_NONE);
		if (this.runnable != null) {
			this.runnable.run();
		}

		// The follow-up runnable has run before this, and the top panel is given the inverse of
		// showing.
		if (this.handler.panelStack.peek() != null) {
			this.handler.panelStack.peek().onVisibilityChanged(!this.showing);
		}
	}
}

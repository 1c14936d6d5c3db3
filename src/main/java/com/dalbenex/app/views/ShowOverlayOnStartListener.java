/*
 * Makes the root layout's background gradient and remove-configure view visible as soon as an
 * animation starts, so both are shown for its whole run.
 */
package com.dalbenex.app.views;

import android.animation.Animator;
import android.view.View;

import com.dalbenex.app.utils.animation.AppAnimatorListener;

class ShowOverlayOnStartListener extends AppAnimatorListener {
	final RootLayout layout;

	ShowOverlayOnStartListener(RootLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		this.layout.backgroundGradient.setVisibility(View.VISIBLE);
		this.layout.removeConfigureView.setVisibility(View.VISIBLE);
	}
}

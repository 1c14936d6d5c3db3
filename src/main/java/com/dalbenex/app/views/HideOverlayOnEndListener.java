/*
 * Hides the root layout's background gradient and remove-configure view once an animation ends,
 * undoing what ShowOverlayOnStartListener shows when an animation starts.
 */
package com.dalbenex.app.views;

import android.animation.Animator;
import android.view.View;

import com.dalbenex.app.utils.animation.AppAnimatorListener;

class HideOverlayOnEndListener extends AppAnimatorListener {
	final RootLayout layout;

	HideOverlayOnEndListener(RootLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		this.layout.backgroundGradient.setVisibility(View.INVISIBLE);
		this.layout.removeConfigureView.setVisibility(View.INVISIBLE);
	}
}
